/*
 * Lists search-result products with an image, name, sale and comment counts, and a current price
 * next to a struck-through original price. Results either replace the list or are appended to it,
 * and each change redraws every row. The signed-in user is read once from PreferenceStore at
 * construction, and the user's member status decides for each row whether a lower price appears
 * with the original struck through. Tapping a row opens the goods detail screen for that product
 * id.
 */
package com.torranor.material.module.home.adapter;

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
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.network.bean.Search;
import com.torranor.material.network.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter; products from callers are copied in.
     */
    private List<Search.Product> products = new ArrayList<>(16);
    private Context context;
    /**
     * Snapshot taken at construction; later changes to the stored user are seen only by a new
     * adapter.
     */
    private UserBean user;

    public SearchProductAdapter(Context context) {
        this.context = context;
        user = PreferenceStore.getUser(context);
    }

    /**
     * Replaces the whole result set; the argument must be non-null, because ArrayList.addAll
     * throws on null.
     */
    public void setProducts(List<Search.Product> products) {
        this.products.clear();
        this.products.addAll(products);
        this.notifyDataSetChanged();
    }

    /**
     * Adds after the existing rows, for example a further page of results; all rows are redrawn,
     * not only the new ones.
     */
    public void appendProducts(List<Search.Product> products) {
        this.products.addAll(products);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Search.Product product = products.get(position);
        final AddressHolder addressHolder = (AddressHolder) holder;
        // product is final and captured, so the tap opens the product bound to this row.
        addressHolder.llProduct.setOnClickListener(v -> GoodsDetailActivity.startActivity(context, product.getProductId()));
        ImageLoader.getInstance().load(context, addressHolder.ivProduct, product.getPic());

        addressHolder.tvProductName.setText(product.getName());
        addressHolder.tvProductSale.setText(formatSaleCount(product.getSale()));
        addressHolder.tvProductComment.setText(formatCommentCount(product.getCommentCount()));
        // The min price is shown as current, with the original visible and struck through, only
        // when the user is present, has member status 1 and the product's activity is not 1. Every
        // other case shows the original min price and hides the old price; INVISIBLE keeps its
        // layout space, so rows stay aligned.
        if (!ValueUtils.isNull(user) && user.getUmsMemberAccount().getStatus() == 1){
            if (product.getActivity() == 1){
                addressHolder.tvProductCurrentPrice.setText(NumberUtils.formatDoubleOrZero(product.getOriginalMinPrice()));
                addressHolder.tvProductOldPrice.setVisibility(View.INVISIBLE);
            }else {
                addressHolder.tvProductCurrentPrice.setText(NumberUtils.formatDoubleOrZero(product.getMinPrice()));
                addressHolder.tvProductOldPrice.setVisibility(View.VISIBLE);
            }
        }else {
            addressHolder.tvProductCurrentPrice.setText(NumberUtils.formatDoubleOrZero(product.getOriginalMinPrice()));
            addressHolder.tvProductOldPrice.setVisibility(View.INVISIBLE);
        }
        // OR-ing the flag keeps the existing paint flags, and repeating it on a recycled holder
        // changes nothing.
        addressHolder.tvProductOldPrice.getPaint().setFlags(addressHolder.tvProductOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Set on every row, even when hidden, so the text is already current whenever the view is
        // shown.
        addressHolder.tvProductOldPrice.setText(formatPrice(product.getOriginalMinPrice()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(),R.layout.view_item_product_search,null);
        return new AddressHolder(view);
    }

    public class AddressHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_product)
        LinearLayout llProduct;
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_sale)
        TextView tvProductSale;
        @BindView(R.id.tv_product_comment)
        TextView tvProductComment;
        @BindView(R.id.tv_product_cur_price)
        TextView tvProductCurrentPrice;
        @BindView(R.id.tv_product_oldPrice)
        TextView tvProductOldPrice;

        public AddressHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private String formatSaleCount(int saleCount) {
        // For example, 12 gives "销量12件".
        return "销量" + saleCount + "件";
    }

    private String formatCommentCount(int commendCount) {
        // For example, 5 gives "评价5条".
        return "评价" + commendCount + "条";
    }

    private String formatPrice(double price) {
        // Puts "¥ " with a space before the formatted number.
        return "¥ " + NumberUtils.formatDoubleOrZero(price);
    }
}
