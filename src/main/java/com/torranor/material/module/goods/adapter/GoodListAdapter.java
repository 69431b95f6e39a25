/*
 * Shows goods as rows with an image, title, subtitle and price, each row bound from the item at
 * the same index in the goods list. onCreateViewHolder inflates the row layout and binds its views
 * through ButterKnife, and onBindViewHolder fills them from the item's fields.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.network.bean.Goods;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing list read by getItemCount and onBindViewHolder; the row count is its size.
     */
    private List<Goods.DataBean> goods = new ArrayList<>();

    public GoodListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewItem, int i) {

        Goods.DataBean dataBean = goods.get(i);

        GoodsViewHolder viewHolder = (GoodsViewHolder) viewItem;

        ImageLoader.getInstance().load(context, viewHolder.mIvGoods, dataBean.getImgUrl());
        viewHolder.mTvGoodsName.setText(dataBean.getGoodsTitle());
        viewHolder.tvDesc.setText(dataBean.getSubTitle());
        // The price is shown as the text that NumberUtils.formatTrimmed returns for it.
        viewHolder.mTvMoney.setText(NumberUtils.formatTrimmed(dataBean.getPrice()));
    }


    class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView mIvGoods;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_desc) TextView tvDesc;

        /**
         * Binding runs once per holder, so a recycled holder keeps the same view references across
         * rebinds.
         */
        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates with the adapter's own context and no parent, so the row root is not attached
        // here; RecyclerView attaches it later.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_good_list, null);
        return new GoodsViewHolder(inflate);
    }


}
