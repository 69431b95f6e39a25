/*
 * Lays out an order-confirmation RecyclerView as a flat list of rows built from product groups.
 * Each group gives a header row, then one row per product when its getIsOpen() is 0, then a footer
 * row of totals. refreshItems flattens the groups into four parallel arrays indexed by adapter
 * position, which getItemCount, getItemViewType and onBindViewHolder read. It runs when
 * notifyDataSetChanged reaches the registered observer, so setOrderGroups and the header toggle
 * must call that after changing groups. The stored user's member status and hideRebate decide
 * whether original, sale or rebate prices are shown and summed.
 */
package com.torranor.material.module.car.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.network.bean.OrderProduct;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Groups in display order; the flat tables refer back to them by index.
     */
    private List<OrderProductList> orderGroups = new ArrayList<>(16);
    /**
     * One preview-grid adapter per group, kept at the same index as its group in orderGroups.
     */
    private List<ProductPreviewAdapter> groupAdapters = new ArrayList<>();
    private Context context;
    /**
     * When true, rebate and service-fee views are hidden and every product is priced at its
     * original price.
     */
    boolean hideRebate;
    /**
     * Flat per-position tables written by buildItems; null until the first refreshItems and
     * replaced, never resized, on each later one.
     */
    private int[] itemGroupIndexes = null;
    private int[] itemChildIndexes = null;
    private boolean[] itemIsHeader = null;
    private boolean[] itemIsFooter = null;
    /**
     * Row total from the last refreshItems; it stays 0 until notifyDataSetChanged first reaches
     * the observer.
     */
    private int itemCount = 0;
    //角色
    private UserBean user;

    /**
     * The user is fetched once here; every later binding prices against this same reference.
     */
    public ConfirmOrderAdapter(Context context, boolean hideRebate) {
        this.context = context;
        this.hideRebate = hideRebate;
        this.inflater = LayoutInflater.from(context);
        registerAdapterDataObserver(new ItemDataObserver());
        user = PreferenceStore.getUser(context);
    }

    private int getGroupCount() {
        return ValueUtils.isListEmpty(orderGroups) ? 0 : orderGroups.size();
    }

    /**
     * Counts a group's product rows: the full list size when getIsOpen() is 0, otherwise 0,
     * because the header's grid previews the products instead. A list that ValueUtils.isListEmpty
     * reports empty also gives 0.
     */
    private int getChildCount(int  groupPosition) {
        return ValueUtils.isListEmpty(orderGroups.get(groupPosition).getOrderProductList()) ? 0 : orderGroups.get(groupPosition).getIsOpen() == 0 ? orderGroups.get(groupPosition).getOrderProductList().size() : 0;
    }

    /**
     * Each group adds a header, a footer and its visible products. For example, group A with
     * isOpen 0 and 2 products plus group B with isOpen 1 and 3 products gives (1+2+1)+(1+0+1)=6.
     */
    private int countItems() {
        int itemCount = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            itemCount++; // header
            itemCount += getChildCount(i);
            itemCount++; // footer
        }
        return itemCount;
    }

    private void allocateItemArrays(int size) {
        itemGroupIndexes = new int[size];
        itemChildIndexes = new int[size];
        itemIsHeader = new boolean[size];
        itemIsFooter = new boolean[size];
    }

    private void setItemFlags(int itemPosition, boolean isHeader, boolean isFooter,
                                            int groupPosition, int childPosition) {
        itemIsHeader[itemPosition] = isHeader;
        itemIsFooter[itemPosition] = isFooter;
        itemGroupIndexes[itemPosition] = groupPosition;
        itemChildIndexes[itemPosition] = childPosition;
    }

    /**
     * Must run after allocateItemArrays with the size from countItems, since both walk the groups
     * the same way. In the example above, positions 0 to 5 become header A, A child 0, A child 1,
     * footer A, header B, footer B. Their group indexes are 0,0,0,0,1,1 and their child indexes
     * are 0,0,1,0,0,0, because headers and footers store child 0.
     */
    private void buildItems() {
        int itemPosition = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            setItemFlags(itemPosition, true, false, i, 0); // header
            itemPosition++;
            int childCount = getChildCount(i);
            for (int j = 0; j < childCount; j++) {
                setItemFlags(itemPosition, false, false, i, j); // child
                itemPosition++;
            }
            setItemFlags(itemPosition, false, true, i, 0); // footer
            itemPosition++;
        }
    }

    /**
     * Order matters: the count sizes the arrays that buildItems then fills.
     */
    private void refreshItems() {
        itemCount = countItems();
        allocateItemArrays(itemCount);
        buildItems();
    }

    /**
     * Builds the tables on first use; position must be below itemCount or the array access throws.
     */
    private boolean isHeaderPosition(int position) {
        if (itemIsHeader == null) {
            refreshItems();
        }
        return itemIsHeader[position];
    }

    private boolean isFooterPosition(int position) {
        if (itemIsFooter == null) {
            refreshItems();
        }
        return itemIsFooter[position];
    }

    /**
     * Returns the cached count rather than recounting, so it is only as current as the last
     * refreshItems.
     */
    @Override
    public int getItemCount() {
        return itemCount;
    }

    private boolean isHeaderType(int viewType) {
        return viewType == -1;
    }

    private boolean isFooterType(int viewType) {
        return viewType == -2;
    }

    /**
     * View types are -1 for header, -2 for footer and -3 for a product row. onCreateViewHolder
     * turns any type other than -1 and -2 into a product row.
     */
    @Override
    public int getItemViewType(int position) {
        if (itemGroupIndexes == null) {
            refreshItems();
        }
        if (isHeaderPosition(position)) {
            return -1;
        } else if (isFooterPosition(position)) {
            return -2;
        } else {
            return -3;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holde, int position) {
        // Reads the tables without a null check, relying on getItemViewType having built them
        // first. The holder casts below match the type chosen there.
        final int groupPosition = itemGroupIndexes[position];
        final int childPosition = itemChildIndexes[position];

        if (isHeaderPosition(position)) {
            bindHeader((HeaderHolder) holde, groupPosition, position);
        } else if (isFooterPosition(position)) {
            bindFooter((FooterHolder) holde, groupPosition);
        } else {
            bindItem((ViewHolder) holde, groupPosition, childPosition, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderType(viewType)) {
            return new HeaderHolder(inflater.inflate(R.layout.item_order_invoice_head, parent, false));
        } else if (isFooterType(viewType)) {
            return new FooterHolder(inflater.inflate(R.layout.item_order_invoice_foot, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_car_content, parent, false));
        }
    }

    /**
     * Header row: group name, a toggle text with a trailing icon, and a grid of product images.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_header_to_switch)
        TextView tvCloseAndOpen;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.gv_pic)
        GridView gridView;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_footer_num)
        TextView tvOrderItemFootNum;
        @BindView(R.id.tv_order_footer_price)
        TextView tvOrderItemFootPrice;
        @BindView(R.id.tv_order_footer_rebate)
        TextView tvRebate;
        @BindView(R.id.tv_order_footer_rebate_text)
        TextView tvRebateWord;
        @BindView(R.id.tv_service_fee)
        TextView tvServiceFee;

        public FooterHolder(View fotView) {
            super(fotView);
            ButterKnife.bind(this, fotView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good_info)
        TextView tvGoodInfo;
        @BindView(R.id.tv_good_type)
        TextView tvGoodType;
        @BindView(R.id.tv_current_price)
        TextView tvCurrentPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_rebate)
        TextView tvRebate;
        @BindView(R.id.tv_service_fee)
        TextView tvServiceFee;
        @BindView(R.id.view)
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rebuilds the tables on every full notifyDataSetChanged. Range notifications do not reach
     * this override, so they would leave the tables out of step.
     */
    class ItemDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            refreshItems();
        }
    }

    private String formatQuantity(int quantity) {
        return "x" +quantity;
    }

    private String formatPrice(String price) {
        return "¥ " +price;
    }

    /**
     * Copies the list, so later edits to the caller's list are not seen, but the group objects
     * themselves are shared: toggling isOpen changes the caller's groups too. groups must not be
     * null. The closing notifyDataSetChanged is what rebuilds the tables through the observer.
     */
    public void setOrderGroups(List<OrderProductList> groups) {
        orderGroups.clear();
        orderGroups.addAll(groups);

        groupAdapters.clear();
        for (OrderProductList group : groups) {
            groupAdapters.add(new ProductPreviewAdapter(context));
        }

        notifyDataSetChanged();
    }

    /**
     * position is the group index. The grid always receives the group's full product list, but it
     * only shows when getIsOpen() is not 0.
     */
    private void bindHeader(HeaderHolder holde, final int position, final int itemPosition) {
        ProductPreviewAdapter groupAdapter = groupAdapters.get(position);
        holde.gridView.setAdapter(groupAdapter);
        //设置一级分类名称
        holde.tvGoodsName.setText(orderGroups.get(position).getFirstClassifyName());
        //添加数据
        groupAdapter.setProducts(orderGroups.get(position).getOrderProductList());

        // isOpen 0 means the products are listed as rows below, so the grid is hidden. Any other
        // value leaves no product rows and shows the grid instead.
        if(orderGroups.get(position).getIsOpen() == 0) {
            holde.gridView.setVisibility(View.GONE);
        } else {
            holde.gridView.setVisibility(View.VISIBLE);
        }

        // The toggle's label and right-side icon follow the same flag. setBounds with the minimum
        // size is needed because setCompoundDrawables draws a drawable only within bounds already
        // set on it.
        if (orderGroups.get(position).getIsOpen() == 0) {
            final Drawable drawable = context.getResources().getDrawable(R.mipmap.zksq);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holde.tvCloseAndOpen.setText("收起");
            holde.tvCloseAndOpen.setCompoundDrawables(null, null, drawable, null);
        } else {
            final Drawable drawable = context.getResources().getDrawable(R.mipmap.show);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holde.tvCloseAndOpen.setText("展开");
            holde.tvCloseAndOpen.setCompoundDrawables(null, null, drawable, null);
        }
        // A new listener capturing the group index is set on every bind, so a recycled holder acts
        // on its current group. A click flips isOpen between 0 and 1 and then updates this
        // holder's grid and label directly.
        holde.tvCloseAndOpen.setOnClickListener(view -> {
            if (orderGroups.get(position).getIsOpen() == 0) {
                orderGroups.get(position).setIsOpen(1);
                refreshItems();
                // A full change notice is used because the group's product rows appear or
                // disappear, shifting every later position.
                notifyDataSetChanged();
                holde.gridView.setVisibility(View.VISIBLE);
                final Drawable toogle = context.getResources().getDrawable(R.mipmap.show);
                toogle.setBounds(0, 0, toogle.getMinimumWidth(), toogle.getMinimumHeight());
                holde.tvCloseAndOpen.setText("展开");
                holde.tvCloseAndOpen.setCompoundDrawables(null, null, toogle, null);
            } else {
                orderGroups.get(position).setIsOpen(0);
                refreshItems();
                notifyDataSetChanged();
                holde.gridView.setVisibility(View.GONE);
                final Drawable toogle = context.getResources().getDrawable(R.mipmap.zksq);
                toogle.setBounds(0, 0, toogle.getMinimumWidth(), toogle.getMinimumHeight());
                holde.tvCloseAndOpen.setText("收起");
                holde.tvCloseAndOpen.setCompoundDrawables(null, null, toogle, null);
            }
        });
    }

    private void bindFooter(FooterHolder holder, int groupPosition) {
        List<OrderProduct> products = orderGroups.get(groupPosition).getOrderProductList();
        int quantity = 0;
        double price = 0;
        double rebate = 0;
        double serviceFee = 0;
        for (int i = 0; i < products.size(); i++) {
            OrderProduct product = products.get(i);
            quantity += product.getQuantity();
            // Members with account status 1 get promotion pricing when rebates are not hidden.
            // Everyone else is summed at original prices, with no rebate or fee.
            if(!ValueUtils.isNull(user) && user.getUmsMemberAccount().getStatus() == 1 && !hideRebate) {
                //如果是返点促销
                if(product.getActivity() == 1) {
                    // A rebate product adds (oldPrice − price) × quantity to rebate and is charged
                    // at oldPrice. For example, oldPrice 12, price 10 and quantity 3 add 6 to
                    // rebate and 36 to price. A normal product with price 5, fee 1 and quantity 2
                    // adds 10 to price and 2 to serviceFee.
                    rebate = NumberUtils.addDoubles(rebate, NumberUtils.multiplyDoubleInt(NumberUtils.subtractDoubles(product.getOldPrice(), product.getPrice()), product.getQuantity()));
                    price = NumberUtils.addDoubles(price, NumberUtils.multiplyDoubleInt(product.getOldPrice(), product.getQuantity()));
                } else {
                    //计算商品总价
                    price = NumberUtils.addDoubles(price, NumberUtils.multiplyDoubleInt(product.getPrice(), product.getQuantity()));
                    //计算商品总服务费
                    serviceFee = NumberUtils.addDoubles(serviceFee, NumberUtils.multiplyDoubleInt(product.getServiceFee(), product.getQuantity()));
                }
            } else {
                price = NumberUtils.addDoubles(price, NumberUtils.multiplyDoubleInt(product.getOldPrice(), product.getQuantity()));
            }
        }
        // hideRebate hides the fee row entirely but only makes the rebate views INVISIBLE, so they
        // keep their layout space. Otherwise each block shows only when its sum is nonzero.
        if(hideRebate) {
            holder.tvServiceFee.setVisibility(View.GONE);
            holder.tvRebate.setVisibility(View.INVISIBLE);
            holder.tvRebateWord.setVisibility(View.INVISIBLE);
        } else {
            if (rebate == 0) {
                holder.tvRebate.setVisibility(View.INVISIBLE);
                holder.tvRebateWord.setVisibility(View.INVISIBLE);
            } else {
                holder.tvRebate.setVisibility(View.VISIBLE);
                holder.tvRebateWord.setVisibility(View.VISIBLE);
            }
            if (serviceFee == 0) {
                holder.tvServiceFee.setVisibility(View.GONE);
            } else {
                holder.tvServiceFee.setVisibility(View.VISIBLE);
            }
        }
        // Texts are set even on hidden views. The rebate is shown times 10, so the rebate of 6
        // above displays as 60.
        holder.tvRebate.setText(NumberUtils.formatDoubleOrZero(NumberUtils.multiplyDoubles(rebate, 10)));
        holder.tvOrderItemFootNum.setText("数量："  +quantity);
        holder.tvOrderItemFootPrice.setText("￥" + NumberUtils.formatDoubleDefault(price));
        holder.tvServiceFee.setText("含服务费￥" +NumberUtils.formatDoubleDefault(serviceFee));
    }

    private void bindItem(ViewHolder holder, int groupPosition, int childPosition, int itemPosition) {
        OrderProduct product = orderGroups.get(groupPosition).getOrderProductList().get(childPosition);
        ImageLoader.getInstance().load(context, holder.ivGood, product.getPic());
        holder.tvGoodInfo.setText(product.getName());
        holder.tvGoodType.setText(product.getType() + "-" +product.getNature());
        //无服务费，显示：免服务费
        if (product.getServiceFee() == 0) {
            // Only a fee of exactly 0 gets the fee-free label.
            holder.tvServiceFee.setText("免服务费");
        } else {
            holder.tvServiceFee.setText("含服务费￥" +NumberUtils.formatDoubleOrZero(product.getServiceFee()));
        }
        //原价
        holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvOldPrice.setText(formatPrice(NumberUtils.formatDoubleOrZero(product.getOldPrice())));
        //计算返点价
        holder.tvRebate.setText(AppUtils.styleSuffix(NumberUtils.formatTwoDecimals(NumberUtils.multiplyDoubles(NumberUtils.subtractDoubles(product.getOldPrice(), product.getPrice()), 10)) + "积分"));
        // The rebate text set above is (oldPrice − price) × 10 to two decimals with the 积分 suffix;
        // for example, 12 and 10 give 20. This uses the same member test as bindFooter. Rebate
        // products show the original price as current, together with the rebate. Normal products
        // show the sale price, the fee and the struck-through old price.
        if(!ValueUtils.isNull(user) && user.getUmsMemberAccount().getStatus() == 1 && !hideRebate) {
            //如果是返点促销
            if(product.getActivity() == 1) {
                //原价不可见
                holder.tvOldPrice.setVisibility(View.INVISIBLE);
                //服务费不显示
                holder.tvServiceFee.setVisibility(View.GONE);
                //返点价为可见
                holder.tvRebate.setVisibility(View.VISIBLE);
                //现价为原价
                holder.tvCurrentPrice.setText(NumberUtils.formatDoubleOrZero(product.getOldPrice()));
            } else {
                //原价状态为可见
                holder.tvOldPrice.setVisibility(View.VISIBLE);
                //服务费为可见
                holder.tvServiceFee.setVisibility(View.VISIBLE);
                //现价为正常销售价
                holder.tvCurrentPrice.setText(NumberUtils.formatDoubleOrZero(product.getPrice()));
                holder.tvRebate.setVisibility(View.GONE);
            }
        } else {
            //现价为原价
            holder.tvOldPrice.setVisibility(View.INVISIBLE);
            // Outside the member case the original price becomes the current price, so its
            // struck-through copy is hidden.
            holder.tvServiceFee.setVisibility(View.GONE);
            holder.tvCurrentPrice.setText(NumberUtils.formatDoubleOrZero(product.getOldPrice()));
        }
        holder.tvNumber.setText(formatQuantity(product.getQuantity()));

        // The divider is hidden only under a group's last product.
        if (orderGroups.get(groupPosition).getOrderProductList().size() - 1 == childPosition) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }
}
