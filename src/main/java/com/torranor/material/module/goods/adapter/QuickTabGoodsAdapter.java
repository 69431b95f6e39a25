/*
 * Lists package products, each with an image, a subtitle, a struck-through original price and, for
 * members, a points rebate. setProducts replaces the adapter's own list and addProducts appends to
 * it; setUser swaps the user whose membership status decides whether the rebate shows. Each of
 * these is followed by a full refresh. A row tap opens the package detail screen by product id,
 * and the spec button reports position and id to the optional listener, subject to ClickFilter.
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
import com.torranor.material.module.goods.activity.PackageGoodsDetailActivity;
import com.torranor.material.network.bean.ProductPackage;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickTabGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Owned by the adapter; callers' lists are copied in and never kept.
     */
    private List<ProductPackage.PackageProduct> products = new ArrayList<>(16);
    
    private QuickTabSpecClickListener listener;
    
    private Context context;
    
    private UserBean user;
    
    public QuickTabGoodsAdapter(Context ctx) {
        context = ctx;
    }
    
    public void setProducts(List<ProductPackage.PackageProduct> products) {
        this.products.clear();
        this.products.addAll(products);
        notifyDataSetChanged();
    }
    
    /**
     * Appends with a full refresh rather than a range insert, so every visible row is rebound.
     */
    public void addProducts(List<ProductPackage.PackageProduct> products) {
        this.products.addAll(products);
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return products.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProductPackage.PackageProduct product = products.get(position);
        final BrandViewHolder viewHolder = (BrandViewHolder) holder;
        ImageLoader.getInstance().load(context, viewHolder.ivGoods, product.getPic());
        viewHolder.tvTitle.setText(product.getSubTitle());
        // Adds strike-through to the existing paint flags, and runs on every bind.
        viewHolder.tvOldPrice.setPaintFlags(viewHolder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The old price gets the ¥ prefix from formatPrice, while tvPrice below shows the bare
        // number.
        viewHolder.tvOldPrice.setText(formatPrice(NumberUtils.formatDoubleOrZero(product.getOriginalPrice())));
        
        // 没有登录，或者没有加入会员权限
        if (ValueUtils.isNull(user) || user.getUmsMemberAccount().getStatus() != 1) {
            // Reached when user is null or its account status isn't 1. The null test comes first,
            // so getUmsMemberAccount is never called on null. Both branches show the original
            // price; only the rebate's visibility differs.
            viewHolder.tvPrice.setText(NumberUtils.formatDoubleOrZero(product.getOriginalPrice()));
            viewHolder.tvRebate.setVisibility(View.GONE);
        } else {
            viewHolder.tvPrice.setText(NumberUtils.formatDoubleOrZero(product.getOriginalPrice()));
            viewHolder.tvRebate.setVisibility(View.VISIBLE);
            // Rebate points are the original price minus the promotion price, times 10, formatted
            // and suffixed with 积分 before styling. For example, 59.9 and 49.9 differ by 10, which
            // gives 100 points.
            String integralValue = AppUtils.styleSuffix(NumberUtils.formatTwoDecimals(
                NumberUtils.multiplyDoubles(NumberUtils.subtractDoubles(product.getOriginalPrice(), product.getPromotionPrice()), 10.00)
            ) + "积分");
    
            
            viewHolder.tvRebate.setText(integralValue);
        }
        
        viewHolder.llGoods.setOnClickListener(view ->
            PackageGoodsDetailActivity.startActivity(context, product.getId()));
        
        viewHolder.tvItemSelectSpec.setOnClickListener(view -> {
            // The call needs both a listener and ClickFilter's approval for this view id. The
            // position passed is the one captured when the row was bound.
            if (ValueUtils.isNotNull(QuickTabGoodsAdapter.this.listener) && ClickFilter.isClickAllowed(view.getId())) {
                QuickTabGoodsAdapter.this.listener.onSpecClick(position, product.getId());
            }
        });
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        View view = View.inflate(parent.getContext(), R.layout.item_quick_tab_goods, null);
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
    
    public interface QuickTabSpecClickListener {
        void onSpecClick(int position, int id);
    }
    
    /**
     * Rebinds all rows because each row's rebate visibility depends on the user.
     */
    public void setUser(UserBean user) {
        this.user = user;
        notifyDataSetChanged();
    }
    
    private String formatPrice(String price) {
        return "\u00a5" + price;
    }
    
    public void setListener(QuickTabSpecClickListener listener) {
        this.listener = listener;
    }
    
}
