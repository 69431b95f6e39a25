/*
 * Shows brand names as selectable chips in a RecyclerView, with one position highlighted at a
 * time. setData replaces the backing list. onBindViewHolder styles each row by comparing its index
 * with selectedPosition. A tap reports the index to the listener, then moves the highlight and
 * rebinds every row. setData leaves selectedPosition unchanged, and setSelectedPosition moves it
 * without a tap.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.network.bean.GoodsType;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnBrandSelectedListener listener;
    private List<GoodsType.DataBean> brands = new ArrayList<>(16);
    /**
     * Index of the highlighted row. It starts at 0, so the first brand is highlighted before any
     * tap; a value outside the list highlights nothing.
     */
    private int selectedPosition = 0;

    /**
     * Copies the given items into the adapter's own list. A null or empty argument just empties
     * it, leaving an empty view.
     */
    public void setData(List<GoodsType.DataBean> datas) {
        if (ValueUtils.isListNotEmpty(datas)) {
            brands.clear();
            brands.addAll(datas);
        } else {
            brands.clear();
        }

        notifyDataSetChanged();
    }

    public BrandAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final int position = i;
        GoodsType.DataBean dataBean = brands.get(i);

        final BrandViewHolder holder = (BrandViewHolder) viewHolder;
        holder.tvBrand.setText(dataBean.getName());
        if (selectedPosition == i) {
            holder.tvBrand.setBackgroundResource(R.drawable.bg_brand_selected);
            holder.tvBrand.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvBrand.setBackgroundResource(R.drawable.bg_brand_normal);
            holder.tvBrand.setTextColor(context.getResources().getColor(R.color.brand_text_normal));
        }

        // Example: with three brands and row 0 selected, tapping row 2 calls onBrandSelected(2)
        // while selectedPosition is still 0. It then sets selectedPosition to 2 and rebinds all
        // rows, so row 0 returns to normal styling.
        holder.tvBrand.setOnClickListener(view -> {
            if (ValueUtils.isNotNull(listener)) {
                listener.onBrandSelected(position);
            }

            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(viewGroup.getContext(), R.layout.item_brand, null);
        BrandViewHolder holder = new BrandViewHolder(inflate);
        return holder;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setListener(OnBrandSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnBrandSelectedListener {
        void onBrandSelected(int position);
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand) TextView tvBrand;

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
