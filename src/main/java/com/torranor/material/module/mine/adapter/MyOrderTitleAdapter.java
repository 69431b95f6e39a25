/*
 * Shows a list of title strings with one position marked as selected. The selected row is drawn in
 * 14sp bold with its viewItem indicator visible, and every other row in 13sp normal with the
 * indicator gone. The selection starts from the constructor argument and moves through
 * setSelectedPosition or a tap on a row. Each change redraws all rows with notifyDataSetChanged.
 * Taps are reported to the listener set through setOnTitleItemClickListener.
 */
package com.torranor.material.module.mine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> titles = new ArrayList<>(16);
    private OnTitleItemClickListener listener;
    /**
     * Index of the highlighted row. It is not checked against the list size, so a value outside
     * 0..size-1 leaves every row unselected.
     */
    private int selectedPosition = 0;

    public MyOrderTitleAdapter(Context context, int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Replaces the old contents by copying the elements, so later changes to the caller's list do
     * not reach the adapter. selectedPosition is kept as it was.
     */
    public void setTitles(List<String> list) {
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        String title = titles.get(position);
        AddressHolder holder = (AddressHolder) viewHolder;
        holder.tvTitle.setText(title);
        if (selectedPosition == position) {
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.viewItem.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.viewItem.setVisibility(View.GONE);
        }
        // The selection moves only when a listener is set, so without one a tap changes nothing.
        // The captured position is the index at bind time, and it stays current because each
        // selection change rebinds every row.
        holder.rlTitle.setOnClickListener(view -> {
            if (ValueUtils.isNotNull(listener)) {
                listener.onTitleItemClick(position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item's root view are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_my_order_title, null);
        return new AddressHolder(view);
    }

    public class AddressHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_item)
        View viewItem;

        public AddressHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Skips the redraw when the row is already selected, so calling setSelectedPosition(2) twice
     * redraws only once.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void setOnTitleItemClickListener(OnTitleItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnTitleItemClickListener {
        void onTitleItemClick(int position);
    }
}
