/*
 * List adapter that shows cheer offers as rows. Each row has a whole-number promotion price and a
 * thousands-grouped purchase amount, both read from the list that setData fills.
 */
package com.torranor.material.module.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.network.bean.CheerListBean;
import com.torranor.material.util.ValueUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CheerListAdapter extends BaseAdapter{

    private List<CheerListBean.DataBean> cheers = new ArrayList<>();

    public CheerListAdapter(Context context) {

    }

    /**
     * A null or empty list keeps the rows already shown, but the list is still told to redraw.
     */
    public void setData(List<CheerListBean.DataBean> cheers){
        if(ValueUtils.isListNotEmpty(cheers)){
            this.cheers.clear();
            this.cheers.addAll(cheers);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cheers.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = View.inflate(viewGroup.getContext(),R.layout.item_cheer_list,null);
        TextView price;
        TextView amount;

        price = v.findViewById(R.id.tv_cheer_price);
        amount = v.findViewById(R.id.tv_cheer_amount);

        // The "#" pattern prints no decimals and rounds half-even, so 99.6 shows as 100 and 12.5
        // shows as 12.
        price.setText(new DecimalFormat("#").format(Double.valueOf(cheers.get(i).getPromotionPrice())));
        // The ",###" pattern groups thousands, so 10000 becomes "10,000" inside the quota text.
        amount.setText("享"+new DecimalFormat(",###").format(Double.valueOf(cheers.get(i).getPurchaseAmount()))+"元配额");

        return v;
    }
}
