/*
 * Shows a list of orders in a RecyclerView by turning each order into consecutive rows, which are
 * resolved through four parallel per-position arrays. refreshPositions rebuilds those arrays and
 * itemCount when the adapter is attached, when the data set changes through OrderDataObserver, or
 * when a lookup finds them unset. getItemViewType and onBindViewHolder then read the arrays to
 * pick the holder and the order index. The header row shows the order number, status and up to
 * four item images through OrderItemGridAdapter. The footer row shows totals plus action buttons
 * chosen by status and account-period fields, and its clicks go to the listener interfaces or open
 * other activities.
 */
package com.torranor.material.module.mine.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.components.view.CountDownTimerView;
import com.torranor.material.components.view.dialog.CommonDialog;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.module.mine.activity.CommentActivity;
import com.torranor.material.module.mine.activity.OrderDetailActivity;
import com.torranor.material.network.bean.OrderList;
import com.torranor.material.network.bean.OrderListItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder; any type other
     * than ORDER_HEAD and ORDER_FOOT yields a DescHolder.
     */
    private static final int ORDER_HEAD = -1;
    private static final int ORDER_FOOT = -2;
    private static final int ORDER_DESC = -3;

    /**
     * 用来存储每个位置的 index
     */
    private int[] orderIndexes = null;
    /**
     * Index into the order's item list for each position; buildPositions only ever stores 0 here.
     */
    private int[] itemIndexes = null;

    /**
     * 存储每个位置 是否是 section 是否是
     */
    private boolean[] headerFlags = null;
    /**
     * Parallel to headerFlags; a position with neither flag set would be bound as a description
     * row.
     */
    private boolean[] footerFlags = null;

    /**
     * Replaced on every header bind, so it only refers to the grid adapter of the most recently
     * bound header.
     */
    private OrderItemGridAdapter itemGridAdapter;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Cached row count returned by getItemCount; it stays 0 until refreshPositions runs, so orders
     * added to the list do not appear until the arrays are rebuilt.
     */
    private int itemCount = 0;

    /**
     * The adapter's own list; setOrders and appendOrders copy elements into it rather than keeping
     * the caller's list.
     */
    private List<OrderList.OrderDetail> orders = new ArrayList<>(16);

    /**
     * Must be set before a footer button is tapped, since footer clicks call it directly.
     */
    private OrderActionListener orderActionListener;

    /**
     * Checked for null before use, so leaving it unset makes the confirm dialog's right button do
     * nothing in this adapter.
     */
    private ConfirmReceiptListener confirmReceiptListener;

    public OrderListAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(context);

        // Registering the observer here means every notifyDataSetChanged, including those from
        // setOrders and appendOrders, rebuilds the position arrays.
        registerAdapterDataObserver(new OrderDataObserver());
    }

    /**
     * Adds to the end; notifyDataSetChanged then recomputes positions for all orders, not only the
     * new ones.
     */
    public void appendOrders(List<OrderList.OrderDetail> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so the layout inflated here matches the holder
        // cast in onBindViewHolder for the same position.
        if (isHeaderType(viewType)) {
            return new HeaderHolder(inflater.inflate(R.layout.list_order_header, parent, false));
        } else if (isFooterType(viewType)) {
            return new FooterHolder(inflater.inflate(R.layout.list_order_footer, parent, false));
        } else {
            return new DescHolder(inflater.inflate(R.layout.list_order_desc, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both arrays are indexed by adapter position; with three orders, position 3 gives order
        // 1.
        int order = orderIndexes[position];
        int item = itemIndexes[position];

        // The header and footer checks read the same flags getItemViewType used, so each cast
        // matches the holder created for this position's type.
        if (isHeaderPosition(position)) {
            bindHeader((HeaderHolder) holder, order);
        } else if (isFooterPosition(position)) {
            bindFooter((FooterHolder) holder, order);
        } else {
            bindDesc((DescHolder) holder, order, item);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Builds the arrays lazily if nothing has built them yet, so a lookup never hits a null
        // array.
        if (null == orderIndexes) {
            refreshPositions();
        }

        if (isHeaderPosition(position)) {
            return ORDER_HEAD;
        } else if (isFooterPosition(position)) {
            return ORDER_FOOT;
        } else {
            return ORDER_DESC;
        }
    }

    private boolean isHeaderType(int type) {
        return type == ORDER_HEAD;
    }

    private boolean isFooterType(int type) {
        return type == ORDER_FOOT;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Rebuilds the position arrays from the current orders once the adapter is attached,
        // before the first layout reads them.
        refreshPositions();
    }

    private void refreshPositions() {
        // Order matters: the count sizes the arrays, and buildPositions writes into those arrays,
        // so it must come last.
        itemCount = countPositions();
        allocatePositionArrays(itemCount);
        buildPositions();
    }

    private int countPositions() {

        int count = 0;

        // Two rows per order, header then footer, so three orders give 6 positions; item rows are
        // not counted.
        int orderCount = getOrderCount();
        for (int i = 0; i < orderCount; i++) {
            // 每个订单占 header、footer 两个位置
            count += 2;
        }

        return count;
    }

    private void allocatePositionArrays(int count) {
        orderIndexes = new int[count];
        itemIndexes = new int[count];
        headerFlags = new boolean[count];
        footerFlags = new boolean[count];
    }

    /**
     * Order i occupies positions 2i as header and 2i+1 as footer; with three orders, position 4 is
     * the header of order 2 and position 5 is its footer.
     */
    private void buildPositions() {

        int position = 0;

        int orderCount = getOrderCount();
        for (int i = 0; i < orderCount; i++) {

            createPosition(position, true, false, i, 0);
            position++;

            createPosition(position, false, true, i, 0);
            position++;
        }
    }

    private int getOrderCount() {
        // A list that ValueUtils.isListEmpty reports as empty counts as zero orders, giving an
        // item count of 0.
        return ValueUtils.isListEmpty(orders) ? 0 : orders.size();
    }

    private void createPosition(int position, boolean isHeader, boolean isFooter, int order, int item) {
        // All four arrays are written at the same index so they stay aligned.
        headerFlags[position] = isHeader;
        footerFlags[position] = isFooter;
        orderIndexes[position] = order;
        itemIndexes[position] = item;
    }

    /**
     * Replaces the whole list; the observer then rebuilds every position.
     */
    public void setOrders(List<OrderList.OrderDetail> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * The position parameter is an order index taken from orderIndexes, not an adapter position.
     */
    private void bindHeader(HeaderHolder holder, int position) {

        // A fresh grid adapter per bind, so a recycled header never shows the previous order's
        // items.
        itemGridAdapter = new OrderItemGridAdapter(context);
        itemGridAdapter.setItems(orders.get(position).getOrderItemList());
        holder.gridView.setAdapter(itemGridAdapter);
        holder.tvOrderNumber.setText(orders.get(position).getOrderSn());
        // The lambda keeps the order index and reads orders when clicked.
        holder.llHeader.setOnClickListener(view -> {
            OrderDetailActivity.startActivity(context, orders.get(position).getOrderSn());
        });

        // 订单逾期提示
        holder.ivDelayTip.setVisibility(orders.get(position).getAccountPeriodStatus() == 0 ? View.GONE : View.VISIBLE);

        // Statuses 1 to 6 get the red color and status 7 gets orange; statuses 2 and 3 share one
        // label.
        switch (orders.get(position).getStatus()) {
            case 1:
                holder.tvStatus.setText(R.string.order_waite_pay);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.common_red));
                break;
            case 2:
            case 3:
                holder.tvStatus.setText(R.string.order_waite_send);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.common_red));
                break;
            case 4:
                holder.tvStatus.setText(R.string.order_waite_pinjia);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.common_red));
                break;
            case 5:
                holder.tvStatus.setText(R.string.order_status_done);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.common_red));
                break;
            case 6:
                holder.tvStatus.setText(R.string.order_status_cancel);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.common_red));
                break;
            case 7:
                holder.tvStatus.setText(R.string.order_status_delay);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.common_orange));
                break;
        }
    }


    /**
     * Lays out the footer in three steps: restore the defaults changed by earlier binds, fill the
     * common fields, then pick buttons by status.
     */
    private void bindFooter(FooterHolder holder, int position) {
        int status = orders.get(position).getStatus();
        int useAccountPeriod = orders.get(position).getIsUseAccountPeriod();//0-未使用 1-使用
        int accountPeriodStatus = orders.get(position).getAccountPeriodStatus();
        String timeStr;
        // An empty remaining time becomes "0", which passes the >= 0 check below and shows the
        // timer at zero; any other value must parse as a long, or Long.valueOf throws.
        if (ValueUtils.isStringEmpty(orders.get(position).getSurplusTime())) {
            timeStr = "0";
        } else {
            timeStr = orders.get(position).getSurplusTime();
        }
        holder.tvTimer.setTextSize(12);
        // Restores the description text and colors captured when the holder was created, because
        // the overdue branch overwrites both and a recycled footer would otherwise keep them.
        holder.tvPayTimeDesc.setText(holder.payTimeDescText);
        holder.tvPayTimeDesc.setTextColor(holder.payTimeDescColors);
        holder.llFooter.setOnClickListener(view -> {
            OrderDetailActivity.startActivity(context, orders.get(position).getOrderSn());
        });
        holder.tvTime.setText(orders.get(position).getCreateTime());
        holder.tvFreight.setText(orders.get(position).getFreightAmount());
        holder.tvAllMoney.setText(orders.get(position).getPayAmount());
        // Cases 4, 5 and default share the account-period logic: with accountPeriodStatus 0 the
        // delay button, description and timer are hidden. Otherwise they are shown only when
        // useAccountPeriod is 0, with a countdown for a non-negative remaining time or the overdue
        // text for a negative one.
        switch (status) {
            case 1:
                holder.tvWatchDetail.setText("取消订单");
                holder.tvWatchDetail.setOnClickListener(view -> orderActionListener.onCancelOrder(orders.get(position).getOrderSn()));
                holder.tvConfirm.setVisibility(View.VISIBLE);
                holder.tvConfirm.setText(R.string.order_go_pay);
                // Starts payment with the parsed pay amount, the order number and "1"; the delay
                // button below passes "3" instead.
                holder.tvConfirm.setOnClickListener(view -> PaySelectActivity.startActivity(context, NumberUtils.parseDoubleSafe(orders.get(position).getPayAmount()), orders.get(position).getOrderSn(), "1"));
                holder.tvPayDelay.setVisibility(View.GONE);
                holder.tvPayTimeDesc.setVisibility(View.GONE);
                holder.tvTimer.setVisibility(View.GONE);
                break;
            case 4:
                holder.tvConfirm.setVisibility(View.VISIBLE);
                holder.tvConfirm.setText(R.string.order_confirm_order);
                holder.tvConfirm.setOnClickListener(view -> {
                    // Asks for confirmation first; the listener only gets the order number after
                    // the dialog's right button is pressed.
                    CommonDialog.Builder builder = new CommonDialog.Builder(context);
                    builder.setFirstText("是否确认收货？");
                    builder.setRightListener(view1 -> {
                        if (ValueUtils.isNotNull(confirmReceiptListener)) {
                            confirmReceiptListener.onConfirmReceipt(orders.get(position).getOrderSn());
                        }
                    });
                    builder.show();
                });
                holder.tvWatchDetail.setText("再来一单");
                holder.tvWatchDetail.setOnClickListener(view -> orderActionListener.onBuyAgain(orders.get(position).getOrderSn()));
                if (accountPeriodStatus == 0) {//未配置账期
                    holder.tvPayDelay.setVisibility(View.GONE);
                    holder.tvPayTimeDesc.setVisibility(View.GONE);
                    holder.tvTimer.setVisibility(View.GONE);
                } else {//账期操作
                    if (useAccountPeriod == 0) {//未使用
                        holder.tvPayDelay.setVisibility(View.VISIBLE);
                        holder.tvPayTimeDesc.setVisibility(View.VISIBLE);
                        holder.tvTimer.setVisibility(View.VISIBLE);
                        holder.tvPayDelay.setOnClickListener(view -> {
                            PaySelectActivity.startActivity(context, NumberUtils.parseDoubleSafe(orders.get(position).getPayAmount()), orders.get(position).getOrderSn(), "3");
                        });
                        // A remaining time of "3600" starts the countdown; "-5" hides the timer
                        // and shows the overdue text in orange.
                        if (Long.valueOf(timeStr) >= 0) {//逾期结束时间展示
                            holder.tvTimer.setTimeMiao(timeStr);
                            holder.tvTimer.startCountDown();
                            holder.tvTimer.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvTimer.setVisibility(View.GONE);
                            holder.tvPayTimeDesc.setText("订单已逾期");
                            holder.tvPayTimeDesc.setTextColor(context.getResources().getColor(R.color.common_orange));
                        }
                    } else {
                        holder.tvPayDelay.setVisibility(View.GONE);
                        holder.tvPayTimeDesc.setVisibility(View.GONE);
                        holder.tvTimer.setVisibility(View.GONE);
                    }
                }
                break;
            case 5:
                holder.tvConfirm.setVisibility(View.VISIBLE);
                holder.tvConfirm.setText(R.string.order_comment);
                holder.tvConfirm.setOnClickListener(view -> {
                    // Builds the list handed to the comment screen from this order's items.
                    List<OrderListItem> listItems = orders.get(position).getOrderItemList();
                    // Collapses items that share a meal product id, keeping the first one added.
                    // An empty or "0" id compares as -1, so it never matches and every such item
                    // stays.
                    Set set = new TreeSet(new Comparator<OrderListItem>() {
                        @Override
                        public int compare(OrderListItem o1, OrderListItem o2) {
                            String oId1 = o1.getMealProductId();
                            String oId2 = o2.getMealProductId();
                            if (ValueUtils.isStringEmpty(oId1) || ValueUtils.isStringEmpty(oId2)
                                    || "0".equals(oId1) || "0".equals(oId2)) {
                                return -1;
                            } else {
                                return oId1.compareTo(oId2);
                            }
                        }
                    });
                    set.addAll(listItems);
                    // The set is iterated in comparator order, so tempItems need not keep the
                    // order of listItems.
                    List<OrderListItem> tempItems = new ArrayList<>(set);
                    List<OrderListItem> lists = new ArrayList<>();
                    // Items with a meal product id are replaced by a new item that carries only
                    // that id and the meal product name. For example, items A and B both with id
                    // "12" plus C with id "0" give two entries: a new item for "12", and C itself.
                    for (OrderListItem item : tempItems) {
                        if (ValueUtils.isStringEmpty(item.getMealProductId()) || "0".equals(item.getMealProductId())) {
                            lists.add(item);
                        } else {
                            OrderListItem mItem = new OrderListItem();
                            mItem.setMealProductId(item.getMealProductId());
                            mItem.setProductName(item.getMealProductName());
                            lists.add(mItem);
                        }
                    }
                    CommentActivity.startActivity(context, lists, orders.get(position).getOrderSn());
                });
                holder.tvWatchDetail.setText("再来一单");
                holder.tvWatchDetail.setOnClickListener(view -> orderActionListener.onBuyAgain(orders.get(position).getOrderSn()));
                if (accountPeriodStatus == 0) {//未配置账期
                    holder.tvPayDelay.setVisibility(View.GONE);
                    holder.tvPayTimeDesc.setVisibility(View.GONE);
                    holder.tvTimer.setVisibility(View.GONE);
                } else {//账期操作
                    if (useAccountPeriod == 0) {//未使用
                        holder.tvPayDelay.setVisibility(View.VISIBLE);
                        holder.tvPayTimeDesc.setVisibility(View.VISIBLE);
                        holder.tvTimer.setVisibility(View.VISIBLE);
                        holder.tvPayDelay.setOnClickListener(view -> {
                            PaySelectActivity.startActivity(context, NumberUtils.parseDoubleSafe(orders.get(position).getPayAmount()), orders.get(position).getOrderSn(), "3");
                        });
                        if (Long.valueOf(timeStr) >= 0) {//逾期结束时间展示
                            holder.tvTimer.setTimeMiao(timeStr);
                            holder.tvTimer.startCountDown();
                            holder.tvTimer.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvTimer.setVisibility(View.GONE);
                            holder.tvPayTimeDesc.setText("订单已逾期");
                            holder.tvPayTimeDesc.setTextColor(context.getResources().getColor(R.color.common_orange));
                        }
                    } else {
                        holder.tvPayDelay.setVisibility(View.GONE);
                        holder.tvPayTimeDesc.setVisibility(View.GONE);
                        holder.tvTimer.setVisibility(View.GONE);
                    }
                }
                break;
            // Any status other than 1, 4, 5 and 7 lands here, so statuses 2, 3 and 6 hide the
            // confirm button.
            default:
                holder.tvConfirm.setVisibility(View.GONE);
                holder.tvWatchDetail.setText("再来一单");
                holder.tvWatchDetail.setOnClickListener(view -> orderActionListener.onBuyAgain(orders.get(position).getOrderSn()));
                if (accountPeriodStatus == 0) {//未配置账期
                    holder.tvPayDelay.setVisibility(View.GONE);
                    holder.tvPayTimeDesc.setVisibility(View.GONE);
                    holder.tvTimer.setVisibility(View.GONE);
                } else {//账期操作
                    if (useAccountPeriod == 0) {//未使用
                        holder.tvPayDelay.setVisibility(View.VISIBLE);
                        holder.tvPayTimeDesc.setVisibility(View.VISIBLE);
                        holder.tvTimer.setVisibility(View.VISIBLE);
                        holder.tvPayDelay.setOnClickListener(view -> {
                            PaySelectActivity.startActivity(context, NumberUtils.parseDoubleSafe(orders.get(position).getPayAmount()), orders.get(position).getOrderSn(), "3");
                        });
                        if (Long.valueOf(timeStr) >= 0) {//逾期结束时间展示
                            holder.tvTimer.setTimeMiao(timeStr);
                            holder.tvTimer.startCountDown();
                            holder.tvTimer.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvTimer.setVisibility(View.GONE);
                            holder.tvPayTimeDesc.setText("订单已逾期");
                            holder.tvPayTimeDesc.setTextColor(context.getResources().getColor(R.color.common_orange));
                        }
                    } else {
                        holder.tvPayDelay.setVisibility(View.GONE);
                        holder.tvPayTimeDesc.setVisibility(View.GONE);
                        holder.tvTimer.setVisibility(View.GONE);
                    }
                }
                break;
            // Status 7 hides every account-period view regardless of accountPeriodStatus.
            case 7:
                holder.tvConfirm.setVisibility(View.GONE);
                holder.tvWatchDetail.setText("再来一单");
                holder.tvWatchDetail.setOnClickListener(view -> orderActionListener.onBuyAgain(orders.get(position).getOrderSn()));
                holder.tvPayDelay.setVisibility(View.GONE);
                holder.tvPayTimeDesc.setVisibility(View.GONE);
                holder.tvTimer.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Hides the divider under the last item of the order: with three items, itemIndex 2 hides it
     * while 0 and 1 show it.
     */
    private void bindDesc(DescHolder holder, int position, int itemIndex) {
        holder.llItem.setOnClickListener(view -> {
            OrderDetailActivity.startActivity(context, orders.get(position).getOrderSn());
        });
        if (orders.get(position).getOrderItemList().size() - 1 == itemIndex) {
            holder.viewItem.setVisibility(View.GONE);
        } else {
            holder.viewItem.setVisibility(View.VISIBLE);
        }

    }

    private boolean isFooterPosition(int position) {

        // Lazy rebuild, as in getItemViewType, so the flags exist even if no refresh has run.
        if (null == footerFlags) {
            refreshPositions();
        }

        return footerFlags[position];
    }

    private boolean isHeaderPosition(int position) {

        if (null == headerFlags) {
            refreshPositions();
        }

        return headerFlags[position];
    }

    /**
     * Row for one item of an order; ButterKnife.bind in the constructor sets its fields.
     */
    public class DescHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_good_info)
        TextView tvGoodInfo;
        @BindView(R.id.tv_current_price)
        TextView tvCurrentPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @BindView(R.id.viewItem)
        View viewItem;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public DescHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_freight)
        TextView tvFreight;
        @BindView(R.id.tvAllMoney)
        TextView tvAllMoney;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.tv_watch_detail)
        TextView tvWatchDetail;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_pay_delay)
        TextView tvPayDelay;
        @BindView(R.id.tv_pay_time_desc)
        TextView tvPayTimeDesc;
        @BindView(R.id.timerView)
        CountDownTimerView tvTimer;
        /**
         * Defaults read from the layout right after binding, before any bind changes them;
         * bindFooter restores them on every bind.
         */
        CharSequence payTimeDescText;
        ColorStateList payTimeDescColors;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            payTimeDescText = tvPayTimeDesc.getText();
            payTimeDescColors = tvPayTimeDesc.getTextColors();
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.grid_view)
        GridView gridView;
        @BindView(R.id.iv_delay_tip)
        ImageView ivDelayTip;
        @BindView(R.id.ll_header)
        RelativeLayout llHeader;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Grid of item images inside a header, capped at four cells.
     */
    public class OrderItemGridAdapter extends BaseAdapter {
        private List<OrderListItem> items = new ArrayList<>();
        private Context context;

        public OrderItemGridAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<OrderListItem> items) {
            // Keeps the given list itself, so later changes to the order's item list show on the
            // next getView.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // At most four cells: 6 items give 4, and 2 items give 2.
            int size = items.size() <= 4 ? items.size() : 4;
            return size;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridItemHolder holder;
            // Each cell's views are inflated once and their lookups cached in the tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.grid_item_order_item, parent, false);
                holder = new GridItemHolder();
                holder.image = convertView.findViewById(R.id.iv_item_image);
                holder.countText = convertView.findViewById(R.id.tv_item_count);
                holder.moreMask = convertView.findViewById(R.id.ll_more);
                convertView.setTag(holder);
            } else {
                holder = (GridItemHolder) convertView.getTag();
            }
            // Position 3 is the last cell that can exist, so only that cell shows the mask; the
            // others hide it with INVISIBLE.
            if (position == 3) {
                holder.moreMask.setVisibility(View.VISIBLE);
            } else {
                holder.moreMask.setVisibility(View.INVISIBLE);
            }
            // Every cell shows the total item count, not the capped one, so 6 items read "共6件商品".
            holder.countText.setText("共" + items.size() + "件商品");
            ImageLoader.getInstance().load(context, holder.image, items.get(position).getProductImg());
            return convertView;
        }

        class GridItemHolder {
            ImageView image;
            TextView countText;
            LinearLayout moreMask;
        }
    }

    /**
     * 当数据改变的时候，会调用该方法，我们重新刷新下 position 的存储器
     */
    class OrderDataObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Called after notifyDataSetChanged, so the arrays and itemCount follow the new orders.
         */
        @Override
        public void onChanged() {
            refreshPositions();
        }
    }

    /**
     * Footer callbacks that carry the order number; onCancelOrder comes from status 1 and
     * onBuyAgain from the other statuses.
     */
    public interface OrderActionListener {
        void onCancelOrder(String orderSn);

        void onBuyAgain(String orderSn);
    }

    /**
     * Receives the order number once the confirm-receipt dialog is accepted.
     */
    public interface ConfirmReceiptListener {
        void onConfirmReceipt(String orderSn);
    }

    public void setConfirmReceiptListener(ConfirmReceiptListener confirmReceiptListener) {
        this.confirmReceiptListener = confirmReceiptListener;
    }

    public void setOrderActionListener(OrderActionListener orderActionListener) {
        this.orderActionListener = orderActionListener;
    }
}
