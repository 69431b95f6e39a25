/*
 * Feeds a GridView with cart goods images, one cell per item up to the cap. Each cell reuses a
 * recycled view and its tag-stored holder. Every cell also writes the total item count into its
 * own count text.
 */
package com.torranor.material.module.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.network.bean.CarGoods;
import com.torranor.material.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车内商品预览（最多显示4个商品图片，第4个显示蒙板）
 */
public class GoodsPreviewAdapter extends BaseAdapter {

    private Context context;
    private List<CarGoods.GoodsListBean> goodsList;

    public GoodsPreviewAdapter(Context context) {
        this.context = context;
        this.goodsList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy, so it must not be null, and later edits to it
     * show on the next redraw.
     */
    public void setGoodsList(List<CarGoods.GoodsListBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 7 goods give 4 cells.
        return goodsList.size() <= 4 ? goodsList.size() : 4;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View itemView, ViewGroup viewGroup) {
        GoodsViewHolder holder;
        // A recycled itemView carries the holder stored in its tag here, so the findViewById
        // lookups run only once per view.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_car_goods_preview, viewGroup, false);
            holder = new GoodsViewHolder();
            holder.image = (ImageView) itemView.findViewById(R.id.imv_goods);
            holder.countText = (TextView) itemView.findViewById(R.id.tv_goods_count);
            holder.moreMask = (LinearLayout) itemView.findViewById(R.id.moreMask);
            itemView.setTag(holder);
        }
        else {
            holder = (GoodsViewHolder) itemView.getTag();
        }
        // Index 3 is the last possible cell. The mask is reset on every bind because views are
        // reused.
        if (i == 3) {
            holder.moreMask.setVisibility(View.VISIBLE);
        }
        else {
            holder.moreMask.setVisibility(View.INVISIBLE);
        }
        // Every cell shows the full list size, for example 7 for a 7-item list, not the 4 shown.
        holder.countText.setText("共" + goodsList.size() + "件商品");
        ImageLoader.getInstance().load(context, holder.image, goodsList.get(i).getProductPic());
        return itemView;
    }

    class GoodsViewHolder {
        ImageView image;
        TextView countText;
        LinearLayout moreMask;
    }
}
