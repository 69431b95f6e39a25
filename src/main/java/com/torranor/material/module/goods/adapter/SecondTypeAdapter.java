/*
 * Shows goods categories as a picker with one highlighted row, starting on the first. setTypes
 * copies the given types in, and each bind sets the name and icon and styles the row by whether
 * its position equals selectedIndex. A tap tells the optional listener, then moves the highlight
 * and redraws all rows.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.network.bean.GoodsType;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class SecondTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private List<GoodsType.DataBean> types = new ArrayList<>();
    
    private TypeSelectListener listener;
    
    // 设置默认选中第一个
    private int selectedIndex = 0;
    
    private Context context;
    
    public SecondTypeAdapter(Context ctx) {
        context = ctx;
    }
    
    /**
     * Clears and refills rather than replacing the list, so the caller's list is not held.
     * selectedIndex survives the swap: with index 5 and a new three-item list, no row is
     * highlighted.
     */
    public void setTypes(List<GoodsType.DataBean> types) {
        this.types.clear();
        this.types.addAll(types);
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return types.size();
    }

    
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GoodsType.DataBean data = types.get(position);
        SecondTypeViewHolder viewHolder = (SecondTypeViewHolder) holder;
        
        // 名字
        viewHolder.tvType.setText(data.getName());
        
        // logo
        ImageLoader.getInstance().load(context, viewHolder.ivType, data.getIcon());
        
        // Styling is set in both branches because a recycled holder still carries the previous
        // row's look. INVISIBLE keeps tvView's space in the row.
        if (position == selectedIndex) {
            viewHolder.llType.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.colorTextDark));
            viewHolder.tvView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llType.setBackgroundColor(context.getResources().getColor(R.color.view_background));
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.colorTextNormal));
            viewHolder.tvView.setVisibility(View.INVISIBLE);
        }
        
        // The listener hears the position first, then the selection is updated.
        // notifyDataSetChanged rebinds all rows so the old highlight is cleared and the new one
        // drawn.
        viewHolder.llType.setOnClickListener(view -> {
            if (ValueUtils.isNotNull(SecondTypeAdapter.this.listener)) {
                SecondTypeAdapter.this.listener.onTypeSelected(position);
            }
            SecondTypeAdapter.this.selectedIndex = position;
            notifyDataSetChanged();
        });
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        // Uses the same row layout as the quick second-type list and is inflated without a parent.
        View view = View.inflate(parent.getContext(), R.layout.item_second_type, null);
        return new SecondTypeViewHolder(view);
    }
    
    public class SecondTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_type)
        LinearLayout llType;
        
        @BindView(R.id.tv_type)
        TextView tvType;
        
        @BindView(R.id.iv_type)
        ImageView ivType;
        
        @BindView(R.id.tv_view)
        TextView tvView;
        
        
        public SecondTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        
    }
    
    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }
    
    public interface TypeSelectListener {
        void onTypeSelected(int position);
    }
    
}
