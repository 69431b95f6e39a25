/*
 * Runs the order confirmation page: it shows the products passed in through the Intent, sets the
 * delivery address, and recalculates the order total on the server whenever delivery, coupon or
 * integral choices change. On start, the page takes the address from the Intent, or loads the
 * address list and uses its first entry. For a supported address it requests freight first, and
 * that reply triggers the calculation. Every calculation reply is stored in orderData and drawn by
 * showInfo. Confirming creates the order, then either opens payment selection or submits an
 * account-period order. Address and coupon choices made on other screens arrive through EventBus
 * subscribers, so the page registers in configViews and unregisters in onDestroy.
 */
package com.torranor.material.module.car.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.app.pay.presenter.OrderPresenter;
import com.torranor.material.app.pay.view.OrderView;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.dialog.CommonDialog;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.AddressDataHolder;
import com.torranor.material.event.CouponDataHolder;
import com.torranor.material.event.IntHolder;
import com.torranor.material.event.IntValue;
import com.torranor.material.module.car.adapter.ConfirmOrderAdapter;
import com.torranor.material.module.goods.dialog.PriceDetailDialog;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.activity.AddressActivity;
import com.torranor.material.module.mine.activity.AddressAddActivity;
import com.torranor.material.module.mine.activity.CouponActivity;
import com.torranor.material.module.mine.activity.MyOrderActivity;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.BestCoupon;
import com.torranor.material.network.bean.CalculateOrder;
import com.torranor.material.network.bean.Coupon;
import com.torranor.material.network.bean.CreateOrder;
import com.torranor.material.network.bean.Freight;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.SoftInputAdjuster;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述    确认订单界面
 */
public class ConfirmOrderActivity extends BaseRVActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.tv_title)
    TextView tvTitle;  //标题
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;  //条目容器
    @BindView(R.id.ll_address)
    LinearLayout llAddress;  //地址容器
    @BindView(R.id.tv_default_address)
    TextView tvDefaultAddress;  //默认地址
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;  //项目名称
    @BindView(R.id.tv_name)
    TextView tvName; //收货人姓名
    @BindView(R.id.tv_phone)
    TextView tvPhone; //手机号码
    @BindView(R.id.tv_address)
    TextView tvAddress;  //地址
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;  //选择地址
    @BindView(R.id.rl_order_self)
    RelativeLayout rlOrderSelf;  //自提配送方式
    @BindView(R.id.iv_order_self)
    ImageView ivOrderSelf;  //自提配送方式选中
    @BindView(R.id.rl_order_logistics)
    RelativeLayout rlOrderLogistics; //物流配送方式
    @BindView(R.id.iv_order_logistics)
    ImageView ivOrderLogistics; //物流配送方式选中
    @BindView(R.id.rl_order_express)
    RelativeLayout rlOrderExpress;  //快递到付
    @BindView(R.id.iv_order_express)
    ImageView ivOrderExpress; //快递到付选中
    @BindView(R.id.tv_freight)
    TextView tvFreight;  //运费
    @BindView(R.id.et_message)
    EditText etMessage;  //留言
    @BindView(R.id.tv_coupon)
    TextView tvCoupon; //优惠券
    @BindView(R.id.tc_desc1)
    TextView tcDescCoupon1; //优惠券描述
    @BindView(R.id.tc_desc)
    TextView tcDescCoupon; //优惠券描述
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon; //优惠券选中
    @BindView(R.id.iv_integral)
    ImageView ivIntegral; //积分抵扣选中
    @BindView(R.id.tv_rebate)
    TextView tvRebate; //积分余额
    @BindView(R.id.tv_integral_can_use)
    TextView tvIntegralCanUse; //可用积分
    @BindView(R.id.tv_first_back_integral)
    TextView tvFirstBackIntegral; //此单返积分
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;  //合计
    @BindView(R.id.tv_order_confirm)
    TextView tvOrderConfirm; //确认提交
    @BindView(R.id.rl_order_online)
    RelativeLayout rlOrderOnline; //在线支付方式
    @BindView(R.id.iv_order_online)
    ImageView ivOrderOnline; //在线支付中选中
    @BindView(R.id.rl_order_delay)
    RelativeLayout rlOrderDelay; //账期支付支付方式
    @BindView(R.id.iv_order_delay)
    ImageView ivOrderDelay; //账期支付中选中
    /**
     * Pay-way section; initData hides it when the user's period type is 0, so isAccountPeriod can
     * then only stay 0.
     */
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;

    //适配器
    private ConfirmOrderAdapter adapter;

    //用户信息
    private UserBean userBean;

    //地址
    private Address.DataBean address;
    //运费
    private double freightFee = 0;
    /**
     * False after a failed freight lookup or an address outside province code 330000. While false,
     * logistics delivery shows the unsupported-region text, skips recalculation, and blocks
     * confirmation.
     */
    private boolean freightAvailable = true;
    //价格
    private boolean isMaxPrice;

    //配送方式
    private int deliveryType = -1;

    //商品列表
    private List<OrderProductList> productList;

    //是否使用积分
    private boolean useIntegral = false;
    /**
     * Sent to the server as 1 when true and 2 when false; the coupon icon click flips it.
     */
    private boolean useCoupon = true;
    /**
     * Set once showInfo has seen a non-empty coupon list; from then on the "no coupon" hint
     * tcDescCoupon1 stays hidden even if a later list is empty.
     */
    private boolean couponFlag = false;

    //订单计算数据与选中的券
    private CalculateOrder.DataBean orderData;
    /**
     * Coupon picked on the coupon screen; while it is null, showInfo falls back to the first
     * coupon the server returns.
     */
    private Coupon.DataBean couponData;
    /**
     * Member coupon id sent with each calculation and order; 0 after the coupon toggle clears the
     * choice.
     */
    private int couponId = 0;
    /**
     * Discount of the current coupon, sent as a string with every calculation; reset to 0 by the
     * coupon toggle.
     */
    private double letcCouponAmount = 0;
    //实付款
    private double realPayAmount = 0;
    /**
     * 0 means online payment and 1 means account-period payment; it decides both the confirmation
     * path and how dealCreateOrder proceeds.
     */
    private int isAccountPeriod = 0;
    /**
     * Start address from the freight reply, shown as the self-pickup text; when empty, the
     * unsupported-region text is shown instead.
     */
    private String storeAddress;

    /**
     * 配送方式
     *
     * @param deliveryKey
     */
    private void deliveryWay(int deliveryKey) {
        // Keys are panel positions, not deliveryType values: 1 highlights self pickup, 2 logistics
        // and 3 express collect. Callers pair them with deliveryType 3, 1 and 2 respectively. Any
        // other key leaves the panels unchanged.
        switch (deliveryKey) {
            case 1://自提
                rlOrderSelf.setBackgroundResource(R.drawable.bg_option_selected);
                rlOrderLogistics.setBackgroundResource(R.drawable.bg_option_normal);
                rlOrderExpress.setBackgroundResource(R.drawable.bg_option_normal);
                ivOrderSelf.setVisibility(View.VISIBLE);
                ivOrderLogistics.setVisibility(View.INVISIBLE);
                ivOrderExpress.setVisibility(View.INVISIBLE);
                tvFreight.setVisibility(View.VISIBLE);
                // storeAddress is filled only by a successful freight reply, so before that, or
                // for an address outside the freight area, the pickup line shows the
                // unsupported-region text.
                if (TextUtils.isEmpty(storeAddress)){
                    tvFreight.setText("该区域不支持配送");
                }else{
                    tvFreight.setText(storeAddress);
                }
                tvFreight.setTextColor(getResources().getColor(R.color.colorTextDark));
                break;
            case 2://物流
                rlOrderSelf.setBackgroundResource(R.drawable.bg_option_normal);
                rlOrderLogistics.setBackgroundResource(R.drawable.bg_option_selected);
                rlOrderExpress.setBackgroundResource(R.drawable.bg_option_normal);
                ivOrderSelf.setVisibility(View.INVISIBLE);
                ivOrderLogistics.setVisibility(View.VISIBLE);
                ivOrderExpress.setVisibility(View.INVISIBLE);
                tvFreight.setVisibility(View.VISIBLE);
                // freightFee is formatted with the 元 suffix; for example, a fee of 12.5 is shown
                // through formatDoubleDefault followed by 元.
                if (freightAvailable) {
                    tvFreight.setText(formatWithYuan(NumberUtils.formatDoubleDefault(freightFee)));
                    tvFreight.setTextColor(getResources().getColor(R.color.text_price_red));
                } else {
                    tvFreight.setText("该区域不支持配送");
                    tvFreight.setTextColor(getResources().getColor(R.color.text_price_red));
                }
                break;
            case 3://快递到付
                rlOrderSelf.setBackgroundResource(R.drawable.bg_option_normal);
                rlOrderLogistics.setBackgroundResource(R.drawable.bg_option_normal);
                rlOrderExpress.setBackgroundResource(R.drawable.bg_option_selected);
                ivOrderSelf.setVisibility(View.INVISIBLE);
                ivOrderLogistics.setVisibility(View.INVISIBLE);
                ivOrderExpress.setVisibility(View.VISIBLE);
                tvFreight.setVisibility(View.VISIBLE);
                tvFreight.setText("运费到付");
                tvFreight.setTextColor(getResources().getColor(R.color.colorTextDark));
                break;
        }
    }

    /**
     * Requires address to be non-null. Each caller assigns it first, and this method swaps the
     * select-address prompt for the filled address block.
     */
    private void showAddress() {
        llAddress.setVisibility(View.VISIBLE);
        tvSelectAddress.setVisibility(View.GONE);
        if (address.getDefaultStatus() == 1) {
            tvDefaultAddress.setVisibility(View.VISIBLE);
        } else {
            tvDefaultAddress.setVisibility(View.GONE);
        }
        tvProjectName.setText(address.getProjectName());
        tvName.setText(address.getName());
        tvPhone.setText(address.getPhone());
        // The region and detail parts are concatenated directly, with no separator between them.
        tvAddress.setText(address.getAddress() + address.getDetailAddress());
    }

    /**
     * Requires orderData to be non-null, which dealCalculateOrder checks. Freight text follows
     * deliveryType: 1 (logistics) shows the fee when the calculated status is 1 and the
     * free-freight text otherwise, 2 shows the pay-on-arrival text, and 3 shows the pickup
     * address.
     */
    private void showInfo() {
        if (deliveryType == 1) {
            if (orderData.getStatus() == 1) {
                tvFreight.setText(formatWithYuan(NumberUtils.formatDoubleDefault(freightFee)));
            } else {
                tvFreight.setText("免运费");
            }
        } else if (deliveryType == 2) {
            tvFreight.setText("运费到付");
        } else if (deliveryType == 3) {
            tvFreight.setText(TextUtils.isEmpty(storeAddress) ? "该区域不支持配送" : storeAddress);
        }
        List<Coupon.DataBean> coupons = orderData.getLetcCoupons();
        if (ValueUtils.isListEmpty(coupons) && !couponFlag) {
            tcDescCoupon1.setVisibility(View.VISIBLE);
        } else {
            tcDescCoupon1.setVisibility(View.GONE);
        }
        if (ValueUtils.isListNotEmpty(coupons)) {
            // With no coupon picked, the first returned coupon becomes the applied one. For
            // example, if coupons[0] has an amount of 20 and id 7, then letcCouponAmount = 20 and
            // couponId = 7, and both go into the next calculateOrder call.
            if (ValueUtils.isNull(couponData)) {
                letcCouponAmount = coupons.get(0).getCouponAmount();
                couponId = coupons.get(0).getMemberCouponId();
            }
            // formatRebate returns an empty string for 0, so a zero-value coupon shows only the ￥
            // sign.
            tvCoupon.setText("￥" + formatRebate(letcCouponAmount));
            tcDescCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setVisibility(View.VISIBLE);
            couponFlag = true;
        } else {
            tcDescCoupon.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.GONE);
        }
        // The server's payable amount is stored and sent back as the pay-amount argument on the
        // next calculation, then passed to payment selection after the order is created.
        realPayAmount = orderData.getRealPayAmount();
        // The return-integral hint is hidden with INVISIBLE, so its space stays in the layout.
        if (orderData.getIntegral() == 0.0) {
            tvFirstBackIntegral.setVisibility(View.INVISIBLE);
        } else {
            tvFirstBackIntegral.setText(AppUtils.colorHighlight("（此单约返" + NumberUtils.formatDoubleDefault(orderData.getIntegral()) + "积分）"));
            tvFirstBackIntegral.setVisibility(View.VISIBLE);
        }
        tvAllMoney.setText(NumberUtils.formatDoubleDefault(realPayAmount));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * The list is cast to Serializable, so the runtime list must implement it or the cast throws
     * ClassCastException. The address is read back with getSerializableExtra, so it must be
     * Serializable too; it may be null, in which case initData loads the address list.
     */
    public static void startActivity(Context context, List<OrderProductList> list, Address.DataBean address, boolean isMaxPrice) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        //搭载数据
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("address", address);
        intent.putExtra("isMaxPrice", isMaxPrice);
        context.startActivity(intent);
    }

    @Override
    public void configViews() {
        // Registration is needed before the address and coupon screens post their events;
        // onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        SoftInputAdjuster.assistActivity(this);
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).navigationBarColor(R.color.white).statusBarDarkFont(false).init();
        tvTitle.setText(R.string.title_confirm_order);
        // The flag must be read before the adapter is built, because the adapter takes it in its
        // constructor; it is also sent as "2" (true) or "1" (false) in every calculation and
        // order.
        isMaxPrice = getIntent().getBooleanExtra("isMaxPrice", false);
        adapter = new ConfirmOrderAdapter(this, isMaxPrice);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().setAppComponent(appComponent).build().inject(this);
    }

    @Override
    public void initData() {
        // All three branches set useIntegral to false, so integral deduction starts off whatever
        // the account status is. A missing user closes the page before any request is made.
        userBean = PreferenceStore.getUser(this);
        if (!ValueUtils.isNull(userBean)) {
            if (userBean.getUmsMemberAccount().getStatus() == 1) {
                useIntegral = false;
            } else {
                useIntegral = false;
            }
        } else {
            useIntegral = false;
            ToastUtils.getInstance().show(this, "用户信息异常");
            finish();
            return;
        }
        if (userBean.getPeriodType() == 0){
            llPayWay.setVisibility(View.GONE);
        }else{
            llPayWay.setVisibility(View.VISIBLE);
        }
        tvRebate.setText(NumberUtils.formatStringDefault(userBean.getIntegralBalance()));
        // The deductible amount is the integral balance divided by "10.00". For example, a balance
        // of 250 shows as about 25 元.
        tvIntegralCanUse.setText("（可抵扣" + NumberUtils.divideStrings(userBean.getIntegralBalance(), "10.00") + "元）");
        // The list extra must be present, because addAll runs before the empty check.
        List<OrderProductList> listFrag = (List<OrderProductList>) getIntent().getSerializableExtra("list");
        productList = new ArrayList<>();
        productList.addAll(listFrag);
        if (ValueUtils.isListNotEmpty(listFrag)) {
            // The loop reads listFrag while removing from the separate copy productList, which
            // avoids a ConcurrentModificationException. Groups whose inner product list is null
            // are dropped before they reach the adapter and the server.
            for (int i = 0; i < listFrag.size(); i++) {
                if (ValueUtils.isNull(listFrag.get(i).getOrderProductList())) {
                    productList.remove(listFrag.get(i));
                }
            }
            adapter.setOrderGroups(productList);
        }
        // If the address extra is present it is used directly; otherwise the first entry of the
        // loaded address list is used, in dealAddressList.
        Address.DataBean addressFrag = (Address.DataBean) getIntent().getSerializableExtra("address");
        if (ValueUtils.isNotNull(addressFrag)) {
            address = addressFrag;
            showAddress();
            // Only province code 330000 gets a freight lookup, and dealFreight then starts the
            // calculation. Any other province is marked unsupported and is calculated straight
            // away with zero freight.
            if (address.getProvCode() == 330000) {
                showDialog();
                presenter.loadFreight(address.getAddressId());
            } else {
                freightFee = 0;
                freightAvailable = false;
                ToastUtils.getInstance().show(this, "该区域不支持配送(目前仅支持浙江省内区域)");
                tvFreight.setText("该区域不支持配送");
                // deliveryType is still -1 at this point, so the freight argument is "0" and the
                // server calculates with no delivery chosen.
                presenter.calculateOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                        couponId,//券
                        deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                        userBean.getId(),
                        etMessage.getText().toString(),//备注
                        productList,//商品
                        NumberUtils.formatDoubleOrZero(realPayAmount),
                        address.getAddressId(),//地址
                        isMaxPrice ? "2" : "1",
                        deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2);
            }
        } else {
            // The loading dialog stays up through the address request; dealAddressList dismisses
            // it.
            showDialog();
            presenter.loadAddressList();
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_order_self, R.id.rl_order_logistics, R.id.rl_order_express, R.id.ll_address, R.id.tv_select_address, R.id.tv_order_confirm, R.id.tv_coupon, R.id.iv_coupon, R.id.iv_integral, R.id.tv_all_money,
            R.id.rl_order_online, R.id.rl_order_delay})
    public void onClick(View v) {
        //防止重复点击
        if (ClickFilter.isClickAllowed(v.getId())) {
            // ClickFilter gates each view id, so a rapid second tap on the same view is ignored.
            switch (v.getId()) {
                case R.id.iv_back://返回
                    finish();
                    break;
                // With an address set, the picker opens; without one, the add-address screen
                // opens. Either way the page refreshes only when an AddressDataHolder or IntValue
                // event is posted to the subscribers below.
                case R.id.ll_address://地址
                case R.id.tv_select_address:
                    if (ValueUtils.isNotNull(address)) {
                        AddressActivity.startActivity(this, true);
                    } else {
                        AddressAddActivity.startActivity(this, true, false, null, 0);
                    }
                    break;
                case R.id.rl_order_self://自提
                    if (ValueUtils.isNull(address)) {
                        ToastUtils.getInstance().show(this, "请选择项目地址");
                    } else {
                        // Self pickup uses deliveryType 3 with panel key 1. The freight argument
                        // is "0" here, because only deliveryType 1 sends freightFee.
                        deliveryType = 3;
                        deliveryWay(1);
                        showDialog();
                        presenter.calculateOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                                couponId,//券
                                deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                                userBean.getId(),
                                etMessage.getText().toString(),//备注
                                productList,//商品
                                NumberUtils.formatDoubleOrZero(realPayAmount),
                                address.getAddressId(),//地址
                                isMaxPrice ? "2" : "1",
                                deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2);
                    }
                    break;
                case R.id.rl_order_logistics://物流
                    if (ValueUtils.isNull(address)) {
                        ToastUtils.getInstance().show(this, "请选择项目地址");
                    } else {
                        // Logistics is deliveryType 1, the only type that sends the real
                        // freightFee. When freightAvailable is false, the panel shows the
                        // unsupported text and no recalculation is made.
                        deliveryType = 1;
                        deliveryWay(2);
                        if (freightAvailable) {
                            showDialog();
                            presenter.calculateOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                                    couponId,//券
                                    deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                                    userBean.getId(),
                                    etMessage.getText().toString(),//备注
                                    productList,//商品
                                    NumberUtils.formatDoubleOrZero(realPayAmount),
                                    address.getAddressId(),//地址
                                    isMaxPrice ? "2" : "1",
                                    deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2);
                        }
                    }
                    break;
                case R.id.rl_order_express://快递到付
                    if (ValueUtils.isNull(address)) {
                        ToastUtils.getInstance().show(this, "请选择项目地址");
                    } else {
                        // Express collect is deliveryType 2, so freight is sent as "0" and
                        // showInfo shows the pay-on-arrival text.
                        deliveryType = 2;
                        deliveryWay(3);
                        showDialog();
                        presenter.calculateOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                                couponId,//券
                                deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                                userBean.getId(),
                                etMessage.getText().toString(),//备注
                                productList,//商品
                                NumberUtils.formatDoubleOrZero(realPayAmount),
                                address.getAddressId(),//地址
                                isMaxPrice ? "2" : "1",
                                deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2);
                    }
                    break;
                case R.id.iv_coupon://选择优惠券
                    // Clearing couponData means a later showInfo picks the first returned coupon
                    // again. The icon is set to ic_check_on while useCoupon is false and to
                    // ic_check_off while it is true.
                    couponData = null;
                    letcCouponAmount = 0;
                    couponId = 0;
                    if (useCoupon) {
                        useCoupon = false;
                        ivCoupon.setImageResource(R.drawable.ic_check_on);
                    } else {
                        useCoupon = true;
                        ivCoupon.setImageResource(R.drawable.ic_check_off);
                    }
                    // The recalculation runs only when an address exists, and it runs without the
                    // loading dialog, unlike the delivery-type cases.
                    if (ValueUtils.isNotNull(address)) presenter.calculateOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                            couponId,//券
                            deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                            userBean.getId(),
                            etMessage.getText().toString(),//备注
                            productList,//商品
                            NumberUtils.formatDoubleOrZero(realPayAmount),
                            address.getAddressId(),//地址
                            isMaxPrice ? "2" : "1",
                            deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2);
                    break;
                case R.id.iv_integral: //使用积分
                    // The icon mapping matches the coupon toggle: ic_check_on is shown when
                    // useIntegral is false. The new flag is sent as 1 or 2 in the recalculation
                    // that follows.
                    if (useIntegral) {
                        useIntegral = false;
                        ivIntegral.setImageResource(R.drawable.ic_check_on);
                    } else {
                        useIntegral = true;
                        ivIntegral.setImageResource(R.drawable.ic_check_off);
                    }
                    if (ValueUtils.isNotNull(address)) presenter.calculateOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                            couponId,//券
                            deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                            userBean.getId(),
                            etMessage.getText().toString(),//备注
                            productList,//商品
                            NumberUtils.formatDoubleOrZero(realPayAmount),
                            address.getAddressId(),//地址
                            isMaxPrice ? "2" : "1",
                            deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2);
                    break;
                case R.id.tv_all_money: //明细
                    // The price-detail dialog is given a callback that performs a click on the
                    // confirm button, so confirming from inside it runs the same checks as the
                    // button.
                    if (ValueUtils.isNotNull(orderData)) {
                        new PriceDetailDialog(orderData, this, () -> tvOrderConfirm.performClick()).show();
                    }
                    break;
                case R.id.tv_coupon://进入优惠券界面
                    // The coupon screen gets the coupons from the last calculation; the choice
                    // returns through selectCouponEvent.
                    if (ValueUtils.isListNotEmpty(orderData.getLetcCoupons())) {
                        CouponActivity.startActivity(this, orderData.getLetcCoupons());
                    }
                    break;
                // The checks run in order: address, then delivery type, then freight availability
                // for logistics. Each failure shows a toast and stops.
                case R.id.tv_order_confirm:
                    if (ValueUtils.isNull(address)) {
                        ToastUtils.getInstance().show(this, "请选择项目地址");
                        return;
                    }
                    if (deliveryType == -1) {
                        ToastUtils.getInstance().show(this, "请选择配送方式");
                        return;
                    }
                    if (!freightAvailable && deliveryType == 1) {
                        ToastUtils.getInstance().show(this, "该区域不支持配送");
                        return;
                    }
                    // The stored user is read again into a local variable that shadows the field;
                    // its id is the one sent with the order.
                    UserBean userBean = PreferenceStore.getUser(this);
                    if (ValueUtils.isNotNull(userBean)) {
                        // Online payment creates the order at once. Account-period payment first
                        // asks for confirmation, and the order is created only from the dialog's
                        // right button.
                        if (isAccountPeriod == 0) {
                            showDialog();
                            presenter.createOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                                    couponId,//券
                                    deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                                    userBean.getId(),
                                    etMessage.getText().toString(),//备注
                                    productList,//商品
                                    NumberUtils.formatDoubleOrZero(realPayAmount),
                                    address.getAddressId(),//地址
                                    isMaxPrice ? "2" : "1",
                                    deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2, isAccountPeriod);
                        } else {
                            CommonDialog.Builder builder = new CommonDialog.Builder(this);
                            builder.setFirstText("确认进行账期下单吗？");
                            builder.setRightListener(v1 -> {
                                showDialog();
                                presenter.createOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                                        couponId,//券
                                        deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                                        userBean.getId(),
                                        etMessage.getText().toString(),//备注
                                        productList,//商品
                                        NumberUtils.formatDoubleOrZero(realPayAmount),
                                        address.getAddressId(),//地址
                                        isMaxPrice ? "2" : "1",
                                        deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2, isAccountPeriod);
                            });
                            builder.show();
                        }
                    } else {
                        ToastUtils.getInstance().show(this, "用户信息异常");
                    }
                    break;
                // Only the flag and highlight change here; the choice takes effect when the order
                // is created.
                case R.id.rl_order_online://在线支付
                    isAccountPeriod = 0;
                    payWay(1);
                    break;
                case R.id.rl_order_delay://账期支付
                    isAccountPeriod = 1;
                    payWay(2);
                    break;
            }
        }
    }

    /**
     * 获取项目地址
     *
     * @param navigateToAddress
     */
    @Override
    public void dealAddressList(Address navigateToAddress) {
        // The loading dialog is dismissed here, before any freight request. The freight lookup
        // started below therefore runs without the dialog, while the direct calculation in the
        // other branch shows none either.
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, navigateToAddress.getCode())) {
            if (ValueUtils.isListNotEmpty(navigateToAddress.getData())) {
                address = navigateToAddress.getData().get(0);
                showAddress();
                if (address.getProvCode() == 330000) {
                    presenter.loadFreight(address.getAddressId());
                } else {
                    freightFee = 0;
                    freightAvailable = false;
                    ToastUtils.getInstance().show(this, "该区域不支持配送(目前仅支持浙江省内区域)");
                    tvFreight.setText("该区域不支持配送");
                    presenter.calculateOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                            couponId,//券
                            deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                            userBean.getId(),
                            etMessage.getText().toString(),//备注
                            productList,//商品
                            NumberUtils.formatDoubleOrZero(realPayAmount),
                            address.getAddressId(),//地址
                            isMaxPrice ? "2" : "1",
                            deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2);
                }
            } else {
                // With no saved addresses the select prompt is shown and freight resets to 0.00元;
                // no calculation is requested, so orderData stays null until an address arrives.
                address = null;
                llAddress.setVisibility(View.GONE);
                tvSelectAddress.setVisibility(View.VISIBLE);
                freightFee = 0;
                tvFreight.setText(formatWithYuan("0.00"));
            }
        } else {
            // On a failed reply, address is cleared, which blocks the delivery choices and
            // confirmation until one is picked.
            address = null;
            ToastUtils.getInstance().show(this, navigateToAddress.getMessage());
        }
    }

    @Override
    public void dealFreight(Freight freight) {
        // On success, the fee and start address are stored and the order is recalculated. The
        // loading dialog is not dismissed here; dealCalculateOrder does that when the reply
        // arrives.
        if (ValueUtils.isEqual(NetworkConfig.successCode, freight.getCode())) {
            freightAvailable = true;
            freightFee = freight.getData().getFeightFee();
            storeAddress = freight.getData().getStartAddress();
            presenter.calculateOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                    couponId,//券
                    deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                    userBean.getId(),
                    etMessage.getText().toString(),//备注
                    productList,//商品
                    NumberUtils.formatDoubleOrZero(realPayAmount),
                    address.getAddressId(),//地址
                    isMaxPrice ? "2" : "1",
                    deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2);
        } else {
            // On failure, the address is marked unsupported and no calculation follows, so the
            // totals shown stay from the previous calculation, if any.
            freightFee = 0;
            freightAvailable = false;
            ToastUtils.getInstance().show(this, freight.getMessage());
            tvFreight.setText("该区域不支持配送");
        }
    }

    @Override
    public void dealCalculateOrder(CalculateOrder calculateOrder) {
        dismissDialog();
        // A failed reply keeps the previous orderData, so showInfo redraws the old figures after
        // the error toast.
        if (ValueUtils.isEqual(NetworkConfig.successCode, calculateOrder.getCode())) {
            orderData = calculateOrder.getData();
        } else {
            ToastUtils.getInstance().show(this, calculateOrder.getMessage());
        }
        if (ValueUtils.isNotNull(orderData)) {
            showInfo();
        }
    }

    /**
     * Only the coupon amount and id are stored; no recalculation is made and tvCoupon is not
     * updated, except that it is cleared when the reply has no data.
     */
    public void dealBestCoupon(BestCoupon bestCoupon) {
        if (ValueUtils.isEqual(NetworkConfig.successCode, bestCoupon.getCode())) {
            if (ValueUtils.isNotNull(bestCoupon.getData())) {
                letcCouponAmount = NumberUtils.parseDoubleSafe(bestCoupon.getData().getCouponAmount());
                couponId = bestCoupon.getData().getMemberCouponId();
            } else {
                tvCoupon.setText("");
            }

        } else {
            ToastUtils.getInstance().show(this, bestCoupon.getMessage());
        }
    }


    @Override
    public void dealCreateOrder(CreateOrder order) {
        // For online payment, the payment screen gets realPayAmount from the last calculation, the
        // new order serial and "1". For account-period payment the dialog stays open, and the
        // order serial is submitted; dealSelectAccountPeriod then handles the result.
        if (ValueUtils.isEqual(NetworkConfig.successCode, order.getCode())) {
            if (isAccountPeriod == 0) {
                dismissDialog();
                PaySelectActivity.startActivity(this, realPayAmount, order.getData().getOrderSn(), "1");
                finish();
            } else {
                presenter.submitAccountPeriodOrder(order.getData().getOrderSn());
            }
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, order.getCode())) {
            // An unauthorized reply clears the stored user data and token, opens login, posts
            // IntHolder(0) and finishes every activity except the main one.
            dismissDialog();
            PreferenceStore.remove("UserData", this);
            PreferenceStore.remove("token", this);
            LoginActivity.startActivity(this);
            ToastUtils.getInstance().show(this, "登录信息已失效，请重新登录");
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            dismissDialog();
            ToastUtils.getInstance().show(this, order.getMessage());
        }
    }

    @Override
    public void dealSelectAccountPeriod(BaseBean baseResp) {
        // On success, MyOrderActivity opens with 0 and this page closes; on failure the created
        // order remains and only the message is shown.
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, baseResp.getCode())) {
            MyOrderActivity.startActivity(this,0);
            finish();
        } else {
            ToastUtils.getInstance().show(this, baseResp.getMessage());
        }
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        dismissDialog();
        AppUtils.handleError(this, msg, throwable);
    }

    /**
     * Shows the loading dialog with an empty message.
     */
    public void showDialog() {
        showDialog("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressAddEvent(IntValue integerHolder) {
        // Reloads the address list, and dealAddressList takes its first entry as the address.
        showDialog();
        presenter.loadAddressList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddressEvent(AddressDataHolder addressDataHolder) {
        // A null address in the event is ignored. For an address in province 330000, the freight
        // lookup runs and its reply recalculates the order.
        if (ValueUtils.isNotNull(addressDataHolder.addressData)) {
            address = addressDataHolder.addressData;
            showAddress();
            if (address.getProvCode() == 330000) {
                freightAvailable = true;
                showDialog();
                presenter.loadFreight(address.getAddressId());
            } else {
                // Outside province 330000, the toast and recalculation happen only while logistics
                // (deliveryType 1) is selected. For other delivery types, the flag and fee are
                // reset but orderData from the previous address is kept.
                freightAvailable = false;
                freightFee = 0;
                if (deliveryType == 1) {
                    freightFee = 0;
                    ToastUtils.getInstance().show(this, "该区域不支持配送(目前仅支持浙江省内区域)");
                    tvFreight.setText("该区域不支持配送");
                    presenter.calculateOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                            couponId,//券
                            deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                            userBean.getId(),
                            etMessage.getText().toString(),//备注
                            productList,//商品
                            NumberUtils.formatDoubleOrZero(realPayAmount),
                            address.getAddressId(),//地址
                            isMaxPrice ? "2" : "1",
                            deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCouponEvent(CouponDataHolder coupon) {
        // Storing couponData stops showInfo from replacing this choice with the first coupon. The
        // text is set here without the ￥ sign, and showInfo adds it after the recalculation.
        if (ValueUtils.isNotNull(coupon.couponData)) {
            couponData = coupon.couponData;
            couponId = couponData.getMemberCouponId();
            letcCouponAmount = couponData.getCouponAmount();
            tvCoupon.setText(formatRebate(letcCouponAmount));
            // This recalculation runs without the loading dialog and assumes an address is already
            // set.
            presenter.calculateOrder(NumberUtils.doubleToString(letcCouponAmount),//券
                    couponId,//券
                    deliveryType == 1 ? NumberUtils.doubleToString(freightFee) : "0",//运费
                    userBean.getId(),
                    etMessage.getText().toString(),//备注
                    productList,//商品
                    NumberUtils.formatDoubleOrZero(realPayAmount),
                    address.getAddressId(),//地址
                    isMaxPrice ? "2" : "1",
                    deliveryType, useIntegral ? 1 : 2, useCoupon ? 1 : 2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy matches the registration in configViews, so events
        // are no longer delivered to a destroyed page.
        EventBus.getDefault().unregister(this);
    }

    private String formatWithYuan(String value) {
        return value + "元";
    }

    /**
     * Zero gives an empty string. Any other value is multiplied by 1 through NumberUtils and then
     * trimmed; for example, 5.0 becomes its trimmed form.
     */
    private String formatRebate(double value) {
        if (value == 0) {
            return "";
        }
        return NumberUtils.formatTrimmed(NumberUtils.multiplyToString(value, 1));
    }

    /**
     * Type 1 highlights online payment and type 2 highlights account-period payment; other values
     * change nothing. The matching isAccountPeriod value is set by the click handler before this
     * call.
     */
    private void payWay(int type) {
        switch (type) {
            case 1:
                rlOrderOnline.setBackgroundResource(R.drawable.bg_option_selected);
                rlOrderDelay.setBackgroundResource(R.drawable.bg_option_normal);
                ivOrderOnline.setVisibility(View.VISIBLE);
                ivOrderDelay.setVisibility(View.INVISIBLE);
                break;
            case 2:
                rlOrderDelay.setBackgroundResource(R.drawable.bg_option_selected);
                rlOrderOnline.setBackgroundResource(R.drawable.bg_option_normal);
                ivOrderOnline.setVisibility(View.INVISIBLE);
                ivOrderDelay.setVisibility(View.VISIBLE);
                break;
        }
    }


}
