/*
 * Shows a list of orders in a RecyclerView as one flat sequence of rows: for every order a header,
 * then one row per order item, then a footer with totals. Four parallel arrays map each adapter
 * position to its order index, item index and header or footer flag; refreshPositions rebuilds
 * them from the orders and their isOpen values. Item rows appear only for orders whose isOpen() is
 * 0; when it is 1, the header shows its preview grid instead. setOrders, the header toggle and
 * DataObserver keep the arrays in step with the data.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.network.bean.OrderGoods;
import com.torranor.material.network.bean.OrderListItem;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  /**
   * These parallel arrays are indexed by adapter position and all have length itemCount; they stay
   * null until the first refreshPositions call, and the lazy null checks below rely on that.
   */
  private int[] groupPositions = null;
  private int[] childPositions = null;
  private boolean[] headerFlags = null;
  private boolean[] footerFlags = null;
  /**
   * Cached row count; getItemCount returns 0 until refreshPositions has run, which happens on
   * attach to a RecyclerView and on every notifyDataSetChanged.
   */
  private int itemCount = 0;
  private List<OrderGoods> orders = new ArrayList<>();
  private LayoutInflater inflater;
  /**
   * Holds one OrderPreviewAdapter per order, in the same order as orders; setOrders rebuilds both
   * lists together so that bindHeader can look up the grid adapter by groupPosition.
   */
  private List<OrderPreviewAdapter> itemAdapters = new ArrayList<>();

  public OrderDetaiAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    // The observer re-runs refreshPositions on every notifyDataSetChanged, so the position arrays
    // and itemCount follow any full data change.
    registerAdapterDataObserver(new DataObserver());
    PreferenceStore.getUser(context);
  }

  private int getGroupCount() {
    return ValueUtils.isListEmpty(orders) ? 0 : orders.size();
  }

  /**
   * Returns how many item rows an order contributes: its full item count when isOpen() is 0, and 0
   * when the item list is empty or isOpen() holds any other value.
   */
  private int getChildCount(int groupPosition) {
    if (ValueUtils.isListEmpty(orders.get(groupPosition).getOrderItemList())) {
      return 0;
    }
    return orders.get(groupPosition).isOpen() == 0
        ? orders.get(groupPosition).getOrderItemList().size() : 0;
  }

  /**
   * Visits the orders in the same order that countItems counts them, so the arrays must already
   * have length countItems(). Example: order 0 has 5 items with isOpen 1 and order 1 has 2 items
   * with isOpen 0. The rows are then 0 header g0, 1 footer g0, 2 header g1, 3 and 4 items of g1,
   * and 5 footer g1.
   */
  private void buildPositions() {
    int position = 0;
    int groupPosition;
    int childPosition;

    for (groupPosition = 0; groupPosition < getGroupCount(); groupPosition++) {
      // Header
      setItem(position, true, false, groupPosition, 0);
      position++;
      // Child
      for (childPosition = 0; childPosition < getChildCount(groupPosition); childPosition++) {
        setItem(position, false, false, groupPosition, childPosition);
        position++;
      }
      // Footer
      setItem(position, false, true, groupPosition, 0);
      position++;
    }
  }

  private void setItem(int position, boolean isHeader, boolean isFooter, int groupPosition,
      int childPosition) {
    headerFlags[position] = isHeader;
    footerFlags[position] = isFooter;
    groupPositions[position] = groupPosition;
    childPositions[position] = childPosition;
  }

  /**
   * The steps must run in this order because buildPositions writes into freshly sized arrays; any
   * change to orders or isOpen needs this call before rows are looked up again.
   */
  private void refreshPositions() {
    itemCount = countItems();
    allocateArrays(itemCount);
    buildPositions();
  }

  private boolean isHeaderPosition(int position) {
    if (headerFlags == null) {
      refreshPositions();
    }
    return headerFlags[position];
  }

  private boolean isFooterPosition(int position) {
    if (footerFlags == null) {
      refreshPositions();
    }
    return footerFlags[position];
  }

  /**
   * Each order adds its visible item rows plus one header and one footer; for example, orders with
   * 0 and 2 visible items give 2 + 4 = 6 rows.
   */
  private int countItems() {
    int itemCount = 0;
    for (int i = 0; i < getGroupCount(); i++) {
      int childCount = getChildCount(i);
      // Add 1 for the header and 1 for the footer
      itemCount += childCount + 1 + 1;
    }
    return itemCount;
  }

  @Override public int getItemCount() {
    return itemCount;
  }

  /**
   * Maps rows to three fixed view types: -1 for a header, -2 for a footer and -3 for an item row;
   * onCreateViewHolder relies on these values.
   */
  @Override public int getItemViewType(int position) {
    if (groupPositions == null) {
      refreshPositions();
    }
    if (isHeaderPosition(position)) {
      return -1;
    } else if (isFooterPosition(position)) {
      return -2;
    } else {
      return -3;
    }
  }

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);

    refreshPositions();
  }

  /**
   * Reads the arrays without a null check and relies on getItemViewType having built them. The
   * cast in each branch matches the holder that onCreateViewHolder made for the same view type.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int groupPosition = groupPositions[position];
    int childPosition = childPositions[position];

    if (isHeaderPosition(position)) {
      bindHeader((HeaderHolder) holder, groupPosition, childPosition);
    } else if (isFooterPosition(position)) {
      bindFooter((FooterHolder) holder, groupPosition);
    } else {
      bindGoods((GoodsViewHolder) holder, groupPosition, childPosition);
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (isHeaderType(viewType)) {
      View headerView = inflater.inflate(R.layout.view_order_detail_header, parent, false);
      return new HeaderHolder(headerView);
    } else if (isFooterType(viewType)) {
      View footerView = inflater.inflate(R.layout.view_order_detail_footer, parent, false);
      return new FooterHolder(footerView);
    } else {
      View viewGoods = inflater.inflate(R.layout.view_order_detail_content, parent, false);
      return new GoodsViewHolder(viewGoods);
    }
  }

  private boolean isHeaderType(int viewType) {
    return viewType == -1;
  }

  private boolean isFooterType(int viewType) {
    return viewType == -2;
  }

  private void allocateArrays(int itemCount) {
    groupPositions = new int[itemCount];
    childPositions = new int[itemCount];
    headerFlags = new boolean[itemCount];
    footerFlags = new boolean[itemCount];
  }

  /**
   * Copies the given orders into the adapter's own list. Orders with four or more items get isOpen
   * 1, so they start with item rows hidden and the grid shown; all others get 0. One
   * OrderPreviewAdapter is created per order, and notifyDataSetChanged makes DataObserver rebuild
   * the positions.
   */
  public void setOrders(List<OrderGoods> orders) {
    this.orders.clear();
    this.orders.addAll(orders);
    itemAdapters.clear();
    for (OrderGoods order : this.orders) {
      if (order.getOrderItemList().size() >= 4) {
        order.setOpen(1);
      } else {
        order.setOpen(0);
      }
      itemAdapters.add(new OrderPreviewAdapter(context));
    }
    notifyDataSetChanged();
  }

  class DataObserver extends RecyclerView.AdapterDataObserver {
    @Override public void onChanged() {
      refreshPositions();
    }
  }

  class GoodsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_goods) ImageView ivGoods;
    @BindView(R.id.tv_good_info) TextView tvGoodInfo;
    @BindView(R.id.tv_current_price) TextView tvCurrentPrice;
    @BindView(R.id.tv_service_fee) TextView tvServiceFee;
    @BindView(R.id.tv_old_price) TextView tvOldPrice;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.tv_goods_number) TextView tvGoodsNumber;
    @BindView(R.id.tv_rebate) TextView tvRebate;
    @BindView(R.id.ll_item) LinearLayout llItem;
    @BindView(R.id.view_item) View viewItem;

    public GoodsViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }
  }

  public class HeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_goodsIcon) ImageView ivGoodsIcon;
    @BindView(R.id.tv_goodsName) TextView tvGoodsName;
    @BindView(R.id.tv_close_and_open) TextView tvCloseAndOpen;
    @BindView(R.id.gridView) GridView gridView;

    public HeaderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public class FooterHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_order_item_foot_num) TextView tvOrderItemFootNum;
    @BindView(R.id.tv_order_item_foot_price) TextView tvOrderItemFootPrice;
    @BindView(R.id.tv_service_fee) TextView tvServiceFee;
    @BindView(R.id.tv_order_item_foot_rebate) TextView tvRebate;
    @BindView(R.id.tv_rebate_word) TextView tvRebateWord;

    public FooterHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Points the header's grid at this order's preview adapter and loads the order's items into it.
   * It then shows the grid with the ico_top arrow when isOpen() is 1, or hides it with the
   * ico_bottom arrow otherwise. setBounds is needed because setCompoundDrawables draws only
   * drawables whose bounds are already set.
   */
  private void bindHeader(final HeaderHolder holder, final int groupPosition, int childPosition) {
    holder.gridView.setAdapter(itemAdapters.get(groupPosition));
    // bind data
    holder.tvGoodsName.setText(orders.get(groupPosition).getFirstClassifyName());
    ImageLoader.getInstance()
        .load(context, holder.ivGoodsIcon, orders.get(groupPosition).getIcon());
    itemAdapters.get(groupPosition).setOrders(orders.get(groupPosition).getOrderItemList());
    if (orders.get(groupPosition).isOpen() == 1) {
      holder.gridView.setVisibility(View.VISIBLE);
      Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_top);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      holder.tvCloseAndOpen.setText("展开");
      holder.tvCloseAndOpen.setCompoundDrawables(null, null, drawable, null);
    } else {
      holder.gridView.setVisibility(View.GONE);
      Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_bottom);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      holder.tvCloseAndOpen.setText("收起");
      holder.tvCloseAndOpen.setCompoundDrawables(null, null, drawable, null);
    }
    // A tap flips isOpen and rebuilds positions, so this order's item rows are added or removed.
    // It then notifies the RecyclerView and updates this holder at once to the new state.
    holder.tvCloseAndOpen.setOnClickListener(v -> {
      if (orders.get(groupPosition).isOpen() == 0) {
        orders.get(groupPosition).setOpen(1);
        refreshPositions();
        notifyDataSetChanged();
        holder.gridView.setVisibility(View.VISIBLE);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_top);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvCloseAndOpen.setText("展开");
        holder.tvCloseAndOpen.setCompoundDrawables(null, null, drawable, null);
      } else {
        orders.get(groupPosition).setOpen(0);
        refreshPositions();
        notifyDataSetChanged();
        holder.gridView.setVisibility(View.GONE);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_bottom);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvCloseAndOpen.setText("收起");
        holder.tvCloseAndOpen.setCompoundDrawables(null, null, drawable, null);
      }
    });
  }

  /**
   * Totals cover every item of the order, whether or not its item rows are shown. Quantities are
   * summed, and the transaction price, service fee and cash coupon are each multiplied by quantity
   * and added through NumberUtils.
   */
  private void bindFooter(FooterHolder holder, int groupPosition) {
    List<OrderListItem> orderItemList = orders.get(groupPosition).getOrderItemList();
    int allNum = 0;
    double allPrice = 0;
    double allRebate = 0;
    double serviceFee = 0;
    for (int i = 0; i < orderItemList.size(); i++) {
      OrderListItem listItem = orderItemList.get(i);

      allNum += listItem.getQuantity();

      allPrice = NumberUtils.addDoubles(allPrice,
          NumberUtils.multiplyDoubleInt(listItem.getTransactionPrice(), listItem.getQuantity()));

      serviceFee = NumberUtils.addDoubles(serviceFee,
          NumberUtils.multiplyDoubleInt(listItem.getServiceFee(), listItem.getQuantity()));

      allRebate = NumberUtils.addDoubles(allRebate,
          NumberUtils.multiplyDoubleInt(listItem.getCashCoupon(), listItem.getQuantity()));
    }

    holder.tvServiceFee.setText("含服务费￥" + NumberUtils.formatDoubleDefault(serviceFee));
    // A zero service-fee total removes that line from the layout (GONE). A zero rebate total only
    // hides the rebate text and its label (INVISIBLE), so they keep their space.
    if (serviceFee == 0) {
      holder.tvServiceFee.setVisibility(View.GONE);
    } else {
      holder.tvServiceFee.setVisibility(View.VISIBLE);
    }
    if (allRebate == 0) {
      holder.tvRebate.setVisibility(View.INVISIBLE);
      holder.tvRebateWord.setVisibility(View.INVISIBLE);
    } else {
      holder.tvRebate.setVisibility(View.VISIBLE);
      holder.tvRebateWord.setVisibility(View.VISIBLE);
    }
    holder.tvRebate.setText("￥" + NumberUtils.formatDoubleOrZero(allRebate));
    holder.tvOrderItemFootNum.setText("数量：" + allNum);
    holder.tvOrderItemFootPrice.setText("￥" + NumberUtils.formatDoubleDefault(allPrice));
  }

  /**
   * Fills one item row from the item at childPosition of the order; tapping the row opens
   * GoodsDetailActivity for that item's product id.
   */
  private void bindGoods(GoodsViewHolder holder, int groupPosition,
      int childPosition) {
    final OrderListItem orderListItem =
        orders.get(groupPosition).getOrderItemList().get(childPosition);
    holder.llItem.setOnClickListener((v) -> {
      GoodsDetailActivity.startActivity(context, orderListItem.getProductId());
    });

    ImageLoader.getInstance().load(context, holder.ivGoods, orderListItem.getProductImg());
    holder.tvGoodInfo.setText(orderListItem.getProductName());
    holder.tvCurrentPrice.setText(NumberUtils.formatDoubleOrZero(orderListItem.getTransactionPrice()));
    holder.tvServiceFee.setText("含服务费￥" + NumberUtils.formatDoubleOrZero(orderListItem.getServiceFee()));

    holder.tvRebate.setText(AppUtils.styleSuffix("￥"+NumberUtils.formatTwoDecimals(orderListItem.getCashCoupon())));

    if (orderListItem.getCashCoupon() == 0) {
      holder.tvRebate.setVisibility(View.GONE);
    } else {
      holder.tvRebate.setVisibility(View.VISIBLE);
    }
    // ORing in STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags while striking through the
    // original price.
    holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    holder.tvOldPrice.setText(formatPrice(orderListItem.getPrice()));
    holder.tvType.setText(orderListItem.getSp() + "-" + orderListItem.getNature());
    holder.tvGoodsNumber.setText("x" + NumberUtils.intToString(orderListItem.getQuantity()));

    // The divider below a row is hidden only for the order's last item; for example, with 3 items,
    // child 2 has no divider.
    if (orders.get(groupPosition).getOrderItemList().size() - 1 == childPosition) {
      holder.viewItem.setVisibility(View.GONE);
    } else {
      holder.viewItem.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Prepends the symbol and a space to Java's default double text, so 12.5 gives "¥ 12.5" and 12
   * gives "¥ 12.0".
   */
  private String formatPrice(double salePrice) {
    String price = "¥ ";
    return price + salePrice;
  }
}
