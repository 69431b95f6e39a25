/*
 * RecyclerView adapter for recharge records. setList replaces the rows and appendList adds to the
 * end. Each row shows the type label, creation time and amount, with the divider hidden on the
 * last row.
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
import com.torranor.material.config.RechargeType;
import com.torranor.material.network.bean.RechargeListBean;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RechargeListBean.DataBean.ListBean> items = new ArrayList<>(16);

    public RechargeListAdapter(Context context) {

    }

    /**
     * The list must not be null: ArrayList.addAll throws on null, and by then the old rows are
     * already cleared.
     */
    public void setList(List<RechargeListBean.DataBean.ListBean> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Existing rows stay, and the whole list is redrawn rather than only the new range.
     */
    public void appendList(List<RechargeListBean.DataBean.ListBean> list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RechargeListBean.DataBean.ListBean item = items.get(i);
        // The cast holds because onCreateViewHolder only builds RechargeListViewHolder.
        RechargeListViewHolder holder = (RechargeListViewHolder) viewHolder;
        // For a null item the texts are left unchanged, which on a recycled holder means another
        // row's values.
        if (ValueUtils.isNotNull(item)) {
            holder.tvName.setText(RechargeType.fromId(item.getType()).getLabel());
            holder.tvTime.setText(item.getGmtCreate());
            holder.tvMoney.setText("￥" + item.getTradeAmount());
        }

        if (i == items.size() - 1) {//最后一个包括分割线在内一起隐藏
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            // Holders are reused, so one that last served as the final row must get its divider
            // back here.
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recharge_list, viewGroup, false);
        return new RechargeListViewHolder(view);
    }

    public class RechargeListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.line)
        View line;

        public RechargeListViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching generated binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
