/*
 * Lays out a preview strip of at most four order item images for a list view. setOrders swaps in
 * the list and refreshes, and getCount caps the rows at four. getView reuses each row's cached
 * holder to show the image, the total item count and, on the fourth cell only, an overlay.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.network.bean.OrderListItem;
import com.torranor.material.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderPreviewAdapter extends BaseAdapter {
    
    /**
     * Starts empty, so getCount returns 0 before setOrders is called. setOrders replaces it with
     * the caller's own list rather than a copy.
     */
    private List<OrderListItem> orders = new ArrayList<>();
    
    private Context context;
    
    public OrderPreviewAdapter(Context context) {
        this.context = context;
    }
    
    public void setOrders(List<OrderListItem> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // Caps the shown cells at four: 2 orders give 2 cells, and 7 orders give 4.
        return orders.size() <= 4 ? orders.size() : 4;
    }
    
    @Override
    public Object getItem(int position) {
        // Always null; getView reads row data straight from orders by position.
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OrderPreviewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_preview, parent, false);
            holder = new OrderPreviewHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.countLabel = (TextView) view.findViewById(R.id.tv_goods_count);
            holder.overlay = (LinearLayout) view.findViewById(R.id.ll_overlay);
            view.setTag(holder);
        } else {
            holder = (OrderPreviewHolder) view.getTag();
        }
        
        // 只加载四个商品图片
        if (position == 3) {
            // Only position 3, the fourth and last possible cell, shows the overlay. Both branches
            // set visibility because rows are recycled, and INVISIBLE keeps the overlay's space in
            // the layout.
            holder.overlay.setVisibility(View.VISIBLE);
        } else {
            holder.overlay.setVisibility(View.INVISIBLE);
        }
        
        // Uses the full list size, not the capped count, so 7 orders still read 共7件商品 under four
        // images.
        holder.countLabel.setText("共" + orders.size() + "件商品");
        
        ImageLoader.getInstance().load(context, holder.image, orders.get(position).getProductImg());
        
        return view;
    }
    
    class OrderPreviewHolder {
        ImageView image;
        TextView countLabel;
        LinearLayout overlay;
    }
    
}
