/*
 * Shows IntegralDetail records in a RecyclerView, one item_integral row each, with an amount, a
 * remark and a formatted time. The adapter keeps its own list: setData replaces it and addData
 * appends to it, and both then call notifyDataSetChanged so every row is redrawn. The type passed
 * to the constructor sets the sign shown before every amount.
 */
package com.torranor.material.module.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.network.bean.IntegralListBean;
import com.torranor.material.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the elements are copied in, so later changes to the caller's list do not reach the
     * adapter. Passing null to setData or addData makes addAll throw.
     */
    private List<IntegralListBean.IntegralDetail> items = new ArrayList<>(16);
    private int type;
    private LayoutInflater inflater;

    public IntegralListAdapter(Context context, int type) {
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<IntegralListBean.IntegralDetail> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<IntegralListBean.IntegralDetail> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder creates nothing but DescHolder.
        DescHolder descHolder = (DescHolder) holder;
        // Type 1 puts "+" before the amount and any other value puts "-": with getIntegralUsed()
        // of 20, type 1 shows "+20" and type 2 shows "-20".
        if (type == 1) {
            descHolder.tvIntegralNum.setText("+" + items.get(position).getIntegralUsed());
        } else {
            descHolder.tvIntegralNum.setText("-" + items.get(position).getIntegralUsed());
        }

        descHolder.tvIntegralSource.setText(items.get(position).getRemark());
        descHolder.tvTimeStamp.setText(DateUtils.formatTimestamp(items.get(position).getTime()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false builds layout params from parent but leaves
        // attaching the row to RecyclerView.
        View view = inflater.inflate(R.layout.item_integral, parent, false);
        return new DescHolder(view);
    }

    public class DescHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_intergral_tv_source)
        TextView tvIntegralSource;
        @BindView(R.id.item_integral_tv_ts)
        TextView tvTimeStamp;
        @BindView(R.id.item_intergral_tv_num)
        TextView tvIntegralNum;

        public DescHolder(View view) {
            super(view);
            // Fills the three @BindView fields, which are package-private so the binding class can
            // assign them directly.
            ButterKnife.bind(this, view);
        }
    }
}
