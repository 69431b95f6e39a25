/*
 * Lists searched products with image, name, prices and a points rebate, choosing which price
 * widgets show from the user's membership and the product's activity flag. setProducts replaces
 * the adapter's own list and addProducts appends to it; setUser swaps the user, and each triggers
 * a full redraw. A row tap opens the goods detail screen by product id, and the spec button
 * forwards position and product id to the optional listener when ClickFilter allows.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.network.bean.ProductSearch;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class TabGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Owned by the adapter; setProducts and addProducts copy items in.
     */
    private List<ProductSearch.Product> products = new ArrayList<>(16);
    
    private TabSpecClickListener listener;
    
    private Context context;

    private UserBean user;
    
    public TabGoodsAdapter(Context ctx) {
        context = ctx;
    }
    
    public void setProducts(List<ProductSearch.Product> products) {
        this.products.clear();
        this.products.addAll(products);
        notifyDataSetChanged();
    }
    
    public void addProducts(List<ProductSearch.Product> products) {
        this.products.addAll(products);
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return products.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProductSearch.Product product = products.get(position);
        final BrandViewHolder viewHolder = (BrandViewHolder) holder;
        ImageLoader.getInstance().load(context, viewHolder.ivGoods, product.getPic());
        viewHolder.tvTitle.setText(product.getName());
        // Adds strike-through to the existing paint flags, and runs
        // on every bind.
        viewHolder.tvOldPrice.setPaintFlags(viewHolder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The struck-through old price shows the original minimum price with the ¥ prefix.
        viewHolder.tvOldPrice.setText(formatPrice(NumberUtils.formatDoubleOrZero(product.getOriginalMinPrice())));



        int activity = product.getActivity();

        // The rebate text is computed on every bind, whether or not it is shown. It is the
        // original minimum price minus the minimum price, times 10, formatted and suffixed with
        // 积分. For example, 120 and 100 give 20, times 10, so 200 points.
        String integralValue = AppUtils.styleSuffix(NumberUtils.formatTwoDecimals(
            NumberUtils.multiplyDoubles(NumberUtils.subtractDoubles(product.getOriginalMinPrice(), product.getMinPrice()), 10.00)
            ) + "积分");
        viewHolder.tvRebate.setText(integralValue);

        // 没有登录，或者没有加入会员权限
        if (ValueUtils.isNull(user) || user.getUmsMemberAccount().getStatus() != 1) {
            // Reached when user is null or its account status isn't 1. Null is tested first, so
            // getUmsMemberAccount is never called on null. Only the original price shows, and the
            // old price and rebate are INVISIBLE.
            viewHolder.tvPrice.setText(NumberUtils.formatDoubleOrZero(product.getOriginalMinPrice()));
            viewHolder.tvOldPrice.setVisibility(View.INVISIBLE);
            viewHolder.tvRebate.setVisibility(View.INVISIBLE);
            
        } else {
            // Members see one of two layouts. Activity 1 keeps the original price and shows the
            // rebate. Any other activity shows the minimum price with the struck original beside
            // it and hides the rebate.
            if (activity == 1) {
                viewHolder.tvPrice.setText(NumberUtils.formatDoubleOrZero(product.getOriginalMinPrice()));
                viewHolder.tvOldPrice.setVisibility(View.INVISIBLE);
                viewHolder.tvRebate.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvPrice.setText(NumberUtils.formatDoubleOrZero(product.getMinPrice()));
                viewHolder.tvOldPrice.setVisibility(View.VISIBLE);
                viewHolder.tvRebate.setVisibility(View.INVISIBLE);
            }
        }
        
        viewHolder.llGoods.setOnClickListener(view ->
            GoodsDetailActivity.startActivity(context, product.getProductId()));
        
        // position and product were captured at bind time. The call needs a listener and
        // ClickFilter's permission for this view id.
        viewHolder.tvItemSelectSpec.setOnClickListener(view -> {
            if (ValueUtils.isNotNull(TabGoodsAdapter.this.listener) && ClickFilter.isClickAllowed(view.getId())) {
                TabGoodsAdapter.this.listener.onSpecClick(position, product.getProductId());
            }
        });
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        View view = View.inflate(parent.getContext(), R.layout.item_tab_goods, null);
        return new BrandViewHolder(view);
    }
    
    public class BrandViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.ll_goods)
        LinearLayout llGoods;
        
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        
        @BindView(R.id.tv_title)
        TextView tvTitle;
        
        @BindView(R.id.tv_price)
        TextView tvPrice;
        
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        
        @BindView(R.id.tv_rebate)
        TextView tvRebate;
        
        @BindView(R.id.tv_item_select_spec)
        TextView tvItemSelectSpec;
        
        public BrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    public interface TabSpecClickListener {
        void onSpecClick(int position, int id);
    }
    
    /**
     * Every row's price layout depends on the user, so all rows are rebound.
     */
    public void setUser(UserBean user) {
        this.user = user;
        notifyDataSetChanged();
    }
    
    /**
     * Adds the ¥ sign. Only the old price uses it; tvPrice shows the bare number.
     */
    private String formatPrice(String price) {
        return "\u00a5" + price;
    }
    
    public void setListener(TabSpecClickListener listener) {
        this.listener = listener;
    }
    
}
