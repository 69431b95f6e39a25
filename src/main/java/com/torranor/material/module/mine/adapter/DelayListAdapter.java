/*
 * Lists delay orders for a paged screen. setDelays replaces the rows for a first page or a
 * refresh, and appendDelays adds a later page to the end. Each bind shows the order number,
 * creation time and paid amount. Both update methods rebind the whole list.
 */
package com.torranor.material.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.network.bean.DelayOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class DelayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    /**
     * The adapter's own copy. Appended pages build up here, so an entry returned in two pages
     * shows twice.
     */
    private List<DelayOrderInfo.DelayDetail> delays = new ArrayList(16);

    public DelayListAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 刷新数据
     *
     * @param delays
     */
    public void setDelays(List<DelayOrderInfo.DelayDetail> delays) {
        this.delays.clear();
        this.delays.addAll(delays);
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     *
     * @param delays
     */
    public void appendDelays(List<DelayOrderInfo.DelayDetail> delays){
        // Adds without clearing, so a call before setDelays extends whatever is present.
        // notifyDataSetChanged rebinds every row, not only the new ones.
        this.delays.addAll(delays);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return delays.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DescHolder descHolder = (DescHolder) holder;

        // The order number is prefixed with "订单号 " (order number), and the amount is appended
        // as-is after "¥".
        descHolder.tvDelayOrderSn.setText("订单号 "+delays.get(position).getOrderSn());
        descHolder.tvDelayDate.setText(delays.get(position).getCreateTime());
        descHolder.tvDelayAmount.setText("¥"+delays.get(position).getPayAmount());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the root layout params of the
        // row apply.
        return new DescHolder(inflater.inflate(R.layout.item_delay_list, parent, false));
    }

    public class DescHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_delayOrderSn)
        TextView tvDelayOrderSn;
        @BindView(R.id.tv_delayDate)
        TextView tvDelayDate;
        @BindView(R.id.tv_delayAmount)
        TextView tvDelayAmount;

        public DescHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
