/*
 * Lists top-level categories with a name and an icon, and marks one selected row by showing a
 * marker image. onBindViewHolder compares each index with selectedPosition. A tap on the row
 * container first notifies the listener with the index, then moves selectedPosition and rebinds
 * all rows. setSelectedPosition lets callers move the marker without a tap.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.network.bean.GoodsType;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class FirstTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnTypeSelectedListener listener;
    private List<GoodsType.DataBean> types = new ArrayList<>(16);
    private int selectedPosition = 0;

    /**
     * Unlike BrandAdapter.setData, a null or empty list keeps the current categories instead of
     * clearing them. The refresh still runs, and selectedPosition is not reset.
     */
    public void setData(List<GoodsType.DataBean> datas) {
        if (ValueUtils.isListNotEmpty(datas)) {
            types.clear();
            types.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public FirstTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final int position = i;
        FirstTypeViewHolder holder = (FirstTypeViewHolder) viewHolder;
        GoodsType.DataBean dataBean = types.get(position);
        holder.tvType.setText(dataBean.getName());
        // A name that is blank after trimming is hidden with INVISIBLE rather than GONE, so the
        // row keeps its space. The name must not be null, because trim is called on it.
        holder.tvType.setVisibility(ValueUtils.isStringEmpty(dataBean.getName().trim()) ? View.INVISIBLE : View.VISIBLE);
        ImageLoader.getInstance().load(context, holder.ivClassifyIcon, dataBean.getIcon());

        // Unselected rows use INVISIBLE, so each row keeps the marker's space and row size does
        // not change when the selection moves.
        if (selectedPosition == i) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.INVISIBLE);
        }

        // Example: row 0 is selected and row 3 is tapped. onTypeSelected(3) runs while
        // selectedPosition still reads 0, then the marker moves to row 3.
        holder.rlType.setOnClickListener(view -> {

            if (ValueUtils.isNotNull(listener)) {
                listener.onTypeSelected(position);
            }

            selectedPosition = position;
            notifyDataSetChanged();

        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(viewGroup.getContext(), R.layout.item_first_type, null);
        FirstTypeViewHolder holder = new FirstTypeViewHolder(inflate);
        return holder;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(int position);
    }

    public class FirstTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_type) RelativeLayout rlType;
        @BindView(R.id.tv_type) TextView tvType;
        @BindView(R.id.view) ImageView view;
        @BindView(R.id.iv_classify_icon) ImageView ivClassifyIcon;

        public FirstTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
