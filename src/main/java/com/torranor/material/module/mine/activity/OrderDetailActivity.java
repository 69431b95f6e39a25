/*
 * Shows one order's detail screen: initData takes the order id from the launching intent and asks
 * the presenter to load it, and dealOrderInfo fills in the address, goods list, amounts,
 * account-period countdown and the status-dependent header and buttons. dealOrderInfo also stores
 * status, payAmount and orderGoods, which onClick later reads to decide what the confirm button
 * does, so that button does nothing until a load succeeds. Cancelling and confirming receipt each
 * pass through a confirmation dialog to the presenter, and dealCancelOrder and dealConfirmReceive
 * reload the detail on success. A loading dialog is shown before each request and is closed by the
 * result, complete or showError callbacks.
 */
package com.torranor.material.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.CountDownTimerView;
import com.torranor.material.components.view.dialog.CommonDialog;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.module.mine.presenter.OrderDetailPresenter;
import com.torranor.material.module.mine.view2.OrderDetailView;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.DensityUtils;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.module.goods.adapter.OrderDetaiAdapter;
import com.torranor.material.network.bean.OrderDetail;
import com.torranor.material.network.bean.OrderGoods;
import com.torranor.material.network.bean.OrderListItem;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseRVActivity<OrderDetailPresenter> implements OrderDetailView {

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_address_is_default)
    TextView tvAddressIsDefault;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;//优惠券金额
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;//支付金额
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;//总计
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.iv_delay_tip)
    ImageView ivDelayTip;
    @BindView(R.id.ll_delay_pay_time)
    LinearLayout llDelayPayTime;
    @BindView(R.id.tv_pay_time_desc)
    TextView tvPayTimeDesc;
    @BindView(R.id.tv_timer)
    CountDownTimerView tvTimer;

    /**
     * Set once in initData from the "orderId" extra, then shown in tvOrderNumber and sent with
     * every presenter request.
     */
    private String orderId;

    private OrderDetaiAdapter adapter;

    /**
     * Order status from the last successful load; it stays 0 until then, which matches no case in
     * onClick, so the confirm button does nothing before data arrives.
     */
    private int status;

    /**
     * Parsed from the last load and handed to PaySelectActivity when status is 1.
     */
    private double payAmount;//支付金额
    /**
     * Goods groups from the last load, read by the status 5 branch of onClick to build the comment
     * list; null before the first load.
     */
    private List<OrderGoods> orderGoods;

    /**
     * Launches this screen with the order id under the "orderId" extra, the key initData reads
     * back.
     */
    public static void startActivity(Context context, String orderId) {
        final Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }


    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).navigationBarColor(R.color.white).statusBarDarkFont(false).init();
        // Publishes this activity in the static instance field; onDestroy clears it only if no
        // newer detail screen has replaced it.
        instance = this;
        // The adapter is attached empty here and gets its goods groups later from dealOrderInfo.
        adapter = new OrderDetaiAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Only the text is set here; dealOrderInfo decides per status whether this cancel action
        // is visible.
        tvRight.setText("取消订单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().setAppComponent(appComponent).build().inject(this);
    }


    @Override
    public void initData() {
        // A missing extra leaves orderId null, and that null is displayed and sent to the
        // presenter unchanged.
        orderId = getIntent().getStringExtra("orderId");
        tvOrderNumber.setText(orderId);
        // The loading dialog opened here is closed by dealOrderInfo, complete or showError.
        showDialog();
        presenter.loadOrderDetail(orderId);
        tvTimer.setTextSize(12);
    }

    @OnClick({R.id.tv_right, R.id.iv_left, R.id.tv_confirm})
    public void onClick(View view) {
        // A click is handled only when ClickFilter.isClickAllowed accepts this view id, on top of
        // the debouncing listener installed by the view binding.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.tv_right:
                    // Cancelling asks for confirmation first; only the dialog's right button shows
                    // the loading dialog and calls presenter.cancelOrder, whose answer arrives in
                    // dealCancelOrder.
                    final CommonDialog.Builder builder = new CommonDialog.Builder(OrderDetailActivity.this);
                    builder.setFirstText("您确定要取消订单吗？");
                    builder.setRightListener(v -> {
                        showDialog();
                        presenter.cancelOrder(orderId);
                    });
                    builder.show();
                    break;
                case R.id.iv_left:
                    finish();
                    break;
                case R.id.tv_confirm:
                    // The action depends on the status stored by the last dealOrderInfo: 1 opens
                    // payment with the stored payAmount, 4 asks to confirm receipt, and 5 opens
                    // commenting. Any other status does nothing, and dealOrderInfo hides the
                    // button for 2, 3, 6 and 7.
                    switch (status) {
                        case 1:
                            PaySelectActivity.startActivity(this, payAmount, orderId, "1");
                            break;
                        case 4:
                            final CommonDialog.Builder builder1 = new CommonDialog.Builder(OrderDetailActivity.this);
                            builder1.setFirstText("是否确认收货？");
                            builder1.setRightListener(v -> {
                                showDialog();
                                presenter.confirmReceive(orderId);
                            });
                            builder1.show();
                            break;
                        case 5:
                            // Builds the comment list. A goods group whose mealProductId is empty
                            // or "0" contributes each of its own items. Any other group is
                            // collapsed into one new item that carries its mealProductId, with its
                            // first classify name as the product name. For example, a plain group
                            // with three items plus one group with a meal id gives four entries.
                            final List<OrderListItem> stringList = new ArrayList<>();
                            for (OrderGoods order : orderGoods) {
                                if (ValueUtils.isStringEmpty(order.getMealProductId()) || "0".equals(order.getMealProductId())) {
                                    stringList.addAll(order.getOrderItemList());
                                } else {
                                    final OrderListItem orderListItem = new OrderListItem();
                                    orderListItem.setMealProductId(order.getMealProductId());
                                    orderListItem.setProductName(order.getFirstClassifyName());
                                    stringList.add(orderListItem);
                                }
                            }
                            CommentActivity.startActivity(this, stringList, orderId);
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Opens the base loading dialog with an empty message.
     */
    public void showDialog() {
        showDialog("");
    }

    @Override
    public void dealOrderInfo(OrderDetail orderDetail) {
        // Dismissed first so the loading dialog closes whether the response carries a success code
        // or an error code.
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, orderDetail.getCode())) {
            final OrderDetail.DataBean orderDetailData = orderDetail.getData();
            int isUseAccountPeriod = orderDetailData.getIsUseAccountPeriod();//是否使用账期支付
            int accountPeriodStatus = orderDetailData.getAccountPeriodStatus();  // 账期状态0无账期，1有账期
            // When ValueUtils.isStringEmpty reports surplusTime empty it becomes "0", which the
            // countdown check below treats as non-negative. Any other value must parse as a long,
            // because Long.valueOf reads it.
            String surplusTime = ValueUtils.isStringEmpty(orderDetailData.getSurplusTime()) ? "0" : orderDetailData.getSurplusTime();
            // The tip icon depends only on accountPeriodStatus, not on the order status.
            ivDelayTip.setVisibility(orderDetailData.getAccountPeriodStatus() == 0 ? View.GONE : View.VISIBLE);
            final OrderDetail.Address address = orderDetailData.getMemberAddress();
            tvProjectName.setText(address.getProjectName());
            // A defaultStatus of 0 hides the default badge; any other value shows it.
            tvAddressIsDefault.setVisibility(address.getDefaultStatus() == 0 ? View.GONE : View.VISIBLE);
            tvName.setText(address.getName());
            tvPhone.setText(address.getPhone());
            // The two address parts are joined with no separator.
            tvAddress.setText(address.getAddress() + address.getDetailAddress());
            orderGoods = orderDetailData.getOrderInfoVos();
            // When the list is empty or missing, setOrders is skipped, so the adapter keeps
            // whatever it showed before.
            if (!ValueUtils.isListEmpty(orderGoods)) {
                adapter.setOrders(orderGoods);
            }
            tvTime.setText(orderDetailData.getCreateTime());
            // The discount combines, through NumberUtils.addDoubles, the parsed coupon amount with
            // the result of NumberUtils.divideStrings on the used integral and "10.00". The same
            // value is combined with the paid amount for tvTotalAmount below.
            final double couponDouble = NumberUtils.addDoubles(NumberUtils.parseDoubleSafe(orderDetailData.getCouponAmount())
                    , NumberUtils.divideStrings(orderDetailData.getUseIntegral(), "10.00"));
            tvCoupon.setText(getResources().getString(R.string.order_discount_prefix) + NumberUtils.formatDoubleDefault(couponDouble));
            // With zero integral the rebate text becomes INVISIBLE rather than GONE, so it keeps
            // its space in the layout.
            if (orderDetailData.getIntegral() == 0) {
                tvRebate.setVisibility(View.INVISIBLE);
            } else {
                tvRebate.setVisibility(View.VISIBLE);
                tvRebate.setText("返积分：" + NumberUtils.formatDoubleDefault(orderDetailData.getIntegral()));
            }
            // The total is built from the parsed paid amount and the same couponDouble shown in
            // tvCoupon.
            tvTotalAmount.setText(NumberUtils.formatDoubleDefault(NumberUtils.addDoubles(NumberUtils.parseDoubleSafe(orderDetailData.getPayAmount()), couponDouble)));
            tvFreight.setText(NumberUtils.formatStringDefault(orderDetailData.getFreightAmount()));
            tvAllMoney.setText(NumberUtils.formatStringDefault(orderDetailData.getPayAmount()));
            // Kept as a double for the pay button, while the labels above format the raw strings.
            payAmount = NumberUtils.parseDoubleSafe(orderDetailData.getPayAmount());
            status = orderDetailData.getStatus();
            // This cast requires ivOrder's parent to be a LinearLayout. The same params object is
            // resized and reapplied in each status case below.
            final LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivOrder.getLayoutParams();
            // The account-period panel appears only for statuses 2 to 6 when accountPeriodStatus
            // is non-zero and isUseAccountPeriod is 0; every other combination hides it. For
            // example, status 3 with accountPeriodStatus 1, isUseAccountPeriod 0 and surplusTime
            // "3600" shows the panel and starts the timer from "3600". The same case with
            // surplusTime "-5" hides the timer and shows the overdue text in red.
            if (status == 2 || status == 3 || status == 4 || status == 5 || status == 6) {
                if (accountPeriodStatus == 0) {
                    llDelayPayTime.setVisibility(View.GONE);
                } else {
                    if (isUseAccountPeriod == 0) {
                        llDelayPayTime.setVisibility(View.VISIBLE);
                        tvPayTimeDesc.setVisibility(View.VISIBLE);
                        tvTimer.setVisibility(View.VISIBLE);
                        if (Long.valueOf(surplusTime) >= 0) {
                            tvTimer.setTimeMiao(surplusTime);
                            tvTimer.startCountDown();
                            tvTimer.setVisibility(View.VISIBLE);
                        } else {
                            tvTimer.setVisibility(View.GONE);
                            tvPayTimeDesc.setText("订单已逾期");
                            tvPayTimeDesc.setTextColor(getResources().getColor(R.color.text_price_red));
                        }
                    } else {
                        llDelayPayTime.setVisibility(View.GONE);
                    }
                }
            } else {
                llDelayPayTime.setVisibility(View.GONE);
            }
            // Sets the header text, icon, icon height and buttons for each status; a status
            // outside 1 to 7 leaves these views unchanged. Only cases 2, 3, 6 and 7 touch
            // tvConfirm's visibility, hiding it, while 1, 4 and 5 change only its text.
            switch (status) {
                case 1:
                    // The cancel action in the title bar is made visible only in this case.
                    tvRight.setVisibility(View.VISIBLE);
                    tvOrderStatus.setText(R.string.order_waite_pay);
                    tvConfirm.setText(R.string.order_go_pay);
                    // Each case sets its own icon height in dp, which DensityUtils converts to
                    // pixels before it is applied.
                    linearParams.height = DensityUtils.dpToPx(this, 59f);
                    ivOrder.setLayoutParams(linearParams);
                    ivOrder.setImageResource(R.drawable.ic_order_status_unpaid);
                    break;
                case 2:
                case 3:
                    tvRight.setVisibility(View.GONE);
                    tvOrderStatus.setText(R.string.order_waite_send);
                    tvConfirm.setVisibility(View.GONE);
                    linearParams.height = DensityUtils.dpToPx(this, 53f);
                    ivOrder.setLayoutParams(linearParams);
                    ivOrder.setImageResource(R.drawable.ic_order_status_sending);
                    break;
                case 4:
                    tvRight.setVisibility(View.GONE);
                    tvOrderStatus.setText(R.string.order_waite_pinjia);
                    tvConfirm.setText(R.string.order_confirm_order);
                    linearParams.height = DensityUtils.dpToPx(this, 53f);
                    ivOrder.setLayoutParams(linearParams);
                    ivOrder.setImageResource(R.drawable.ic_order_status_receiving);
                    break;
                case 5:
                    tvRight.setVisibility(View.GONE);
                    tvOrderStatus.setText(R.string.order_status_finished);
                    tvConfirm.setText(R.string.order_go_comment);
                    linearParams.height = DensityUtils.dpToPx(this, 52f);
                    ivOrder.setLayoutParams(linearParams);
                    ivOrder.setImageResource(R.drawable.ic_order_status_finished);
                    break;
                case 6:
                    tvRight.setVisibility(View.GONE);
                    tvOrderStatus.setText(R.string.order_status_finished);
                    tvConfirm.setVisibility(View.GONE);
                    linearParams.height = DensityUtils.dpToPx(this, 52f);
                    ivOrder.setLayoutParams(linearParams);
                    ivOrder.setImageResource(R.drawable.ic_order_status_finished);
                    break;
                case 7:
                    tvRight.setVisibility(View.GONE);
                    tvOrderStatus.setText(R.string.order_status_delay);
                    tvConfirm.setVisibility(View.GONE);
                    linearParams.height = DensityUtils.dpToPx(this, 52f);
                    ivOrder.setLayoutParams(linearParams);
                    ivOrder.setImageResource(R.drawable.ic_order_status_closed);
                    break;

                default:
                    break;
            }
        } else {
            // On a non-success code only the server message is shown, and the stored status,
            // amounts and goods keep their previous values.
            ToastUtils.getInstance().show(this, orderDetail.getMessage());
        }

    }

    @Override
    public void dealConfirmReceive(BaseBean baseBean) {
        // On success the loading dialog stays open and the reload's dealOrderInfo closes it; only
        // the failure path dismisses it here.
        if (ValueUtils.isEqual(NetworkConfig.successCode, baseBean.getCode())) {
            presenter.loadOrderDetail(orderId);
        } else {
            dismissDialog();
            ToastUtils.getInstance().show(this, baseBean.getMessage());
        }
    }

    @Override
    public void dealCancelOrder(BaseBean baseBean) {
        // Follows the same pattern as dealConfirmReceive, and adds a success toast shown while the
        // refreshed detail loads.
        if (ValueUtils.isEqual(NetworkConfig.successCode, baseBean.getCode())) {
            presenter.loadOrderDetail(orderId);
            ToastUtils.getInstance().show(this, "取消成功");
        } else {
            dismissDialog();
            ToastUtils.getInstance().show(this, baseBean.getMessage());
        }
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Closes the loading dialog before handing msg and e to AppUtils.handleError.
        dismissDialog();
        AppUtils.handleError(this, msg, e);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, so destroying an older screen does not wipe the
        // reference that a newer one set in its configViews.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Set in configViews and cleared in onDestroy; it holds at most one detail screen, the one
     * configured last.
     */
    public static OrderDetailActivity instance;

}
