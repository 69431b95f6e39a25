/*
 * Runs one payment from the channel choice to a status confirmed by the server. initData reads the
 * extras; for payType "1" or "3" it asks queryEffectTime for the amounts that dealEffectTime then
 * shows. A tvPay click asks the presenter for pay info. dealSelectPayChannel either ends at once
 * on a "success" payInfo or hands the info to the Alipay or WeChat SDK off the main thread.
 * Confirmation goes through queryPayStatus, and dealPayStatus repeats it every 1500 ms through
 * handler and pollRunnable while the status is 0. payId is the shared key: it must be set from the
 * channel response before any status query, whether that query comes from confirmPayment or from a
 * BooleanHolder event.
 */
package com.torranor.material.module.car.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.torranor.material.BaseApplication;
import com.torranor.material.R;
import com.torranor.material.app.pay.presenter.PayPresenterImpl;
import com.torranor.material.app.pay.view.PayView;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.CountDownTimerView;
import com.torranor.material.components.view.dialog.CenterDialog;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.BooleanHolder;
import com.torranor.material.module.mine.activity.MyOrderActivity;
import com.torranor.material.module.mine.activity.OrderDetailActivity;
import com.torranor.material.module.mine.activity.PayResultActivity;
import com.torranor.material.network.bean.EffectTime;
import com.torranor.material.network.bean.PayResult;
import com.torranor.material.network.bean.PayStatus;
import com.torranor.material.network.bean.SelectPayChannel;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.network.bean.WeChatPay;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.DensityUtils;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ThreadPoolHelper;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays an order or a recharge by Alipay, WeChat Pay or account balance, then confirms the outcome
 * with the server through queryPayStatus. payType comes from the "isRecharge" extra: "1" and "3"
 * load amounts from the server and end on the order detail page. "3" uses the deposit channel. "2"
 * shows the passed amount and ends on the pay result page.
 */
public class PaySelectActivity extends BaseRVActivity<PayPresenterImpl> implements PayView, CountDownTimerView.OnTimeEndListener {
    // 倒计时
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.timerView)
    CountDownTimerView timerView;
    @BindView(R.id.llPayMoney)
    LinearLayout llPayMoney;
    @BindView(R.id.tvCashPayDesc)
    TextView tvCashPayDesc;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvPay)
    TextView tvPay;
    // 支付方式
    @BindView(R.id.llALi)
    LinearLayout llALi;
    @BindView(R.id.ivALi)
    ImageView ivALi;
    @BindView(R.id.ivWeChat)
    ImageView ivWeChat;
    @BindView(R.id.llWeChat)
    LinearLayout llWeChat;

    @BindView(R.id.llPayWay)
    LinearLayout llPayWay;

    // 余额支付
    @BindView(R.id.tvDeductionAccountBalanceDesc)
    TextView tvDeductionAccountBalanceDesc;
    @BindView(R.id.tvDeductionAccountBalance)
    TextView tvDeductionAccountBalance;
    @BindView(R.id.llDeductionAccountBalance)
    LinearLayout llDeductionAccountBalance;

    // 判断订单是否过期
    private boolean orderExpired = false;
    /**
     * Toggled only by the llALi and llWeChat click cases. It is read both by the tvPay click and
     * by the pool-thread task in dealSelectPayChannel to pick the channel.
     */
    private boolean aliPaySelected = true;
    /**
     * Set from the channel response: for Alipay after a "9000" result, for WeChat before sendReq.
     * It stays null until then, and every queryPayStatus call sends it.
     */
    private String payId;

    private IWXAPI wxApi;

    // 订单编号
    private String orderSn;
    private double payMoney;
    // 是否是充值
    private String payType;
    /**
     * Guards the jump to OrderDetailActivity, so repeated status responses of 1 or 2 start that
     * page only once.
     */
    private boolean orderDetailOpened = false;
    /**
     * Member account status read from the stored user in initData; it is only passed on to
     * PayResultActivity.
     */
    private int accountStatus = 0;

    /**
     * The no-arg Handler binds to the looper of the thread that builds the activity, which is the
     * main thread, so pollRunnable runs there.
     */
    Handler handler = new Handler();
    // 轮询请求接口，支付结果
    Runnable pollRunnable = new Runnable() {
        // Sends one query per post. Reposting is done by dealPayStatus, not here, so the chain
        // ends as soon as a response is not status 0.
        @Override
        public void run() {
            presenter.queryPayStatus(payId);
        }
    };

    /**
     * 停止轮询
     */
    private void stopPolling() {

        // removeCallbacks drops only a query still waiting out its 1500 ms delay; it does not
        // cancel a request already sent.
        handler.removeCallbacks(pollRunnable);

    }

    private void confirmPayment() {
        // The dialog stays up across polls. It is dismissed only on status 1 or 2, on a failure
        // code, or through showError.
        showDialog("支付处理中");
        presenter.queryPayStatus(payId);
    }

    /**
     * isRecharge becomes payType. payMoney is shown directly only when payType is neither "1" nor
     * "3"; those types load the amount from the server instead.
     */
    public static void startActivity(Context context, double payMoney, String orderSn, String isRecharge) {
        Intent intent = new Intent(context, PaySelectActivity.class);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("isRecharge", isRecharge);
        context.startActivity(intent);
    }


    @Override
    public void configViews() {
        // Registered here and unregistered in onDestroy, so payStateEvent only receives events
        // between the two.
        EventBus.getDefault().register(this);
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.colorStatus).navigationBarColor(R.color.white).statusBarDarkFont(false).init();
        tvTitle.setText(R.string.zhiFu);
        // onTimeEnd marks the order as expired. Only the payType "1" path in dealEffectTime starts
        // the timer, so other types never expire on this page.
        timerView.setTimeEndListener(this);
    }

    @Override
    public void dealEffectTime(EffectTime data) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            // 是充值的话显示限时支付
            if ("1".equals(payType)) {
                timerView.setTimeMiao(data.getData().getSecond());
                timerView.start();
            } else {
                llTimer.setVisibility(View.GONE);
            }

            // 账户余额支付金额为0时不显示此支付方式
            if (data.getData().getDeductionAccountBalance() == 0) {
                llDeductionAccountBalance.setVisibility(View.GONE);
                tvCashPayDesc.setText(R.string.balance_pay_desc);
            }

            // 剩余金额为0的时候显示余额支付
            if (data.getData().getSurplusAmount() == 0) {
                tvDeductionAccountBalanceDesc.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_balance_pay), null, null, null);
                tvDeductionAccountBalanceDesc.setCompoundDrawablePadding(DensityUtils.dpToPx(this, 6.0F));
                tvDeductionAccountBalanceDesc.setText(R.string.balance_pay_desc);
                llDeductionAccountBalance.setVisibility(View.VISIBLE);
                llPayMoney.setVisibility(View.GONE);
                tvTitle.setText("余额支付");
                llPayWay.setVisibility(View.GONE);
                tvPay.setText("余额支付");
            }

            // Both texts are written on every success, even when their rows are hidden, so
            // tvPayMoney always holds the surplus that a tvPay click sends.
            tvDeductionAccountBalance.setText("¥" + NumberUtils.formatDoubleDefault(data.getData().getDeductionAccountBalance()));
            tvPayMoney.setText(NumberUtils.formatDoubleDefault(data.getData().getSurplusAmount()));

        } else {

            ToastUtils.getInstance().show(this, data.getMessage());

        }
    }

    @Override
    public void dealPayStatus(PayStatus data) {

        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            switch (data.getData().getPayStatus()) {
                // Status 0 means still pending: one more query is queued after 1500 ms and the
                // dialog stays up.
                case 0:
                    // 轮询请求
                    handler.postDelayed(pollRunnable, 1500);
                    break;
                // Statuses 1 and 2 take the same path. For payType "1" and "3" both open the order
                // detail; for other types they differ only in the code "1" or "2" passed to
                // PayResultActivity.
                case 1:
                    dismissDialog();
                    // 重新获取用户信息
                    presenter.queryUserInfo(PreferenceStore.getUser(this).getId());

                    if ("1".equals(payType) || "3".equals(payType)) {
                        if (!orderDetailOpened) {
                            orderDetailOpened = true;
                            OrderDetailActivity.startActivity(this, orderSn);
                            finish();
                        }
                    } else {
                        // accountStatus and payMoney come from initData, so the result page shows
                        // the extra amount, not a server figure.
                        PayResultActivity.startActivity(this, "1", accountStatus, payMoney);
                    }
                    break;
                case 2:
                    dismissDialog();
                    // 重新获取用户信息
                    presenter.queryUserInfo(PreferenceStore.getUser(this).getId());

                    if ("1".equals(payType) || "3".equals(payType)) {
                        if (!orderDetailOpened) {
                            orderDetailOpened = true;
                            OrderDetailActivity.startActivity(this, orderSn);
                            finish();
                        }
                    } else {
                        PayResultActivity.startActivity(this, "2", accountStatus, payMoney);
                    }
                    break;
                default:
                    break;
            }

        } else {
            // Any non-success code ends polling, so a server error on a pending status stops the
            // chain.
            dismissDialog();
            stopPolling();
            ToastUtils.getInstance().show(this, data.getMessage());
        }
    }

    /**
     * The iv_back id must match the close view bound in PaySelectActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.llALi, R.id.llWeChat, R.id.tvPay})
    public void onClick(View v) {

        // ClickFilter decides per view id whether this click passes; a rejected click does
        // nothing.
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.iv_back:
                    // 关闭页面
                    finish();
                    break;
                case R.id.llALi:
                    if (!aliPaySelected) {
                        aliPaySelected = true;
                        llALi.setBackgroundResource(R.drawable.bg_white_stroke_blue_5dp);
                        ivALi.setVisibility(View.VISIBLE);
                        llWeChat.setBackgroundResource(R.drawable.bg_white_stroke_bg_color_5dp);
                        ivWeChat.setVisibility(View.GONE);
                    }
                    break;
                case R.id.llWeChat:
                    if (aliPaySelected) {
                        aliPaySelected = false;
                        llWeChat.setBackgroundResource(R.drawable.bg_white_stroke_blue_5dp);
                        ivWeChat.setVisibility(View.VISIBLE);
                        llALi.setBackgroundResource(R.drawable.bg_white_stroke_bg_color_5dp);
                        ivALi.setVisibility(View.GONE);
                    }
                    break;
                // orderExpired is checked before any request, so once the timer ends no channel is
                // asked for, whichever method is selected.
                case R.id.tvPay:
                    // 倒计时结束后不能再支付，跳转至我的订单页
                    if (orderExpired) {
                        ToastUtils.getInstance().show(this, "订单已失效");
                        MyOrderActivity.startActivity(this, 0);
                        finish();
                        return;
                    }
                    if (aliPaySelected) {
                        // 支付宝支付
                        showDialog();
                        // The amount is the trimmed text of tvPayMoney, not the payMoney extra.
                        // "2011" is sent on the Alipay branch and "2010" on the WeChat branch.
                        // Types "1" and "2" use selectPayChannel, while "3" uses
                        // selectPayChannelByType.
                        if ("1".equals(payType) || "2".equals(payType)) {
                            presenter.selectPayChannel(orderSn, tvPayMoney.getText().toString().trim(), "2011");
                        } else if ("3".equals(payType)) {
                            presenter.selectPayChannelByType(orderSn, tvPayMoney.getText().toString().trim(), "2011");
                        }
                    } else {
                        // 微信支付
                        if (!BaseApplication.getWxApi().isWXAppInstalled()) {
                            ToastUtils.getInstance().show(this, "未安装微信");
                            return;
                        }
                        // Reached only when WeChat is installed. The install check runs before the
                        // dialog, so its early return leaves no dialog showing.
                        showDialog();
                        if ("1".equals(payType) || "2".equals(payType)) {
                            presenter.selectPayChannel(orderSn, tvPayMoney.getText().toString().trim(), "2010");
                        } else if ("3".equals(payType)) {
                            presenter.selectPayChannelByType(orderSn, tvPayMoney.getText().toString().trim(), "2010");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void dealSelectPayChannel(SelectPayChannel data) {

        // Dismissed before any branch. A new dialog appears only after an Alipay "9000" result,
        // through confirmPayment.
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {

            if (ValueUtils.isNotNull(data.getData()) && ValueUtils.isNotNull((Object) data.getData().getPayInfo())) {

                // A payInfo of "success" needs no SDK. After a 1500 ms CenterDialog the page opens
                // the order detail for every payType, unlike dealPayStatus, which sends other
                // types to the result page.
                if ("success".equals(data.getData().getPayInfo())) {
                    // 无需调起第三方支付，已直接支付成功
                    // 重新获取用户信息
                    presenter.queryUserInfo(PreferenceStore.getUser(this).getId());

                    CenterDialog dialog = new CenterDialog(this);
                    dialog.show();
                    new Handler().postDelayed((new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            OrderDetailActivity.startActivity(PaySelectActivity.this, orderSn);
                            finish();
                        }
                    }), 1500);
                    return;
                }

                // 调起支付宝支付或者微信支付
                ThreadPoolHelper.getInstance().getExecutor().execute(() -> {

                    // This task runs on a pool thread, and UI work returns through runOnUiThread.
                    // aliPaySelected is read here, after the request, not at click time.
                    if (aliPaySelected) {
                        // payV2 blocks until the Alipay flow returns, which is why it must stay
                        // off the main thread.
                        PayTask alipay = new PayTask(PaySelectActivity.this);
                        //异步获取支付结果
                        Map<String, String> result = alipay.payV2(data.getData().getPayInfo(), true);
                        // The result map is handled on the main thread so toasts and
                        // confirmPayment touch views and the handler from there.
                        runOnUiThread(() -> {
                            if (ValueUtils.isNotNull(result)) {

                                PayResult payResult = new PayResult(result);
                                String resultStatus = payResult.getResultStatus();
                                // A resultStatus of "9000" leads to the server check. "6001" shows
                                // the cancel toast. Any other value, or a null map, shows a
                                // failure toast with no status query.
                                if (ValueUtils.isEqual(resultStatus, "9000")) {

                                    // payId is set only here for Alipay, right before
                                    // confirmPayment reads it.
                                    payId = data.getData().getPayId();
                                    confirmPayment();

                                } else if (ValueUtils.isEqual(resultStatus, "6001")) {

                                    ToastUtils.getInstance().show(this, "支付已取消");

                                } else {

                                    ToastUtils.getInstance().show(this, "支付失败");

                                }

                            } else {

                                ToastUtils.getInstance().show(this, "支付失败");

                            }

                        });

                    } else {

                        // Set before sendReq so that a later BooleanHolder event carrying true
                        // queries this payment.
                        payId = data.getData().getPayId();

                        // payInfo is parsed as JSON into WeChatPay, and its fields are copied one
                        // by one into the PayReq.
                        WeChatPay weChatPay = JSON.toJavaObject(JSON.parseObject(data.getData().getPayInfo()), WeChatPay.class);

                        PayReq req = new PayReq();
                        req.appId = weChatPay.getAppid();
                        req.partnerId = weChatPay.getPartnerid();
                        req.prepayId = weChatPay.getPrepayid();
                        req.nonceStr = weChatPay.getNoncestr();
                        req.timeStamp = weChatPay.getTimestamp();
                        req.packageValue = weChatPay.getPackageValue();
                        req.sign = weChatPay.getSign();

                        // sendReq uses the wxApi built in initData, while the install check in
                        // onClick uses BaseApplication.getWxApi.
                        wxApi.sendReq(req);

                    }

                });
            } else {
                ToastUtils.getInstance().show(this, "服务器异常");
            }

        } else {
            ToastUtils.getInstance().show(this, data.getMessage());
        }
    }

    @Override
    public void dealUserInfo(UserData data) {
        // Only a success code overwrites the stored user; on failure the old copy stays.
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            PreferenceStore.setUser(this, data.getData());
        }
    }

    @Override
    public void onTimeEnd() {
        // Read only by the tvPay click; the page itself stays open.
        orderExpired = true;
    }

    @Override
    protected void onDestroy() {
        // stopPolling here drops a queued query, so pollRunnable does not run after the page is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopPolling();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEvent(BooleanHolder f) {

        // true re-runs the status query with the stored payId, and dealPayStatus polls again if it
        // is still 0; false only shows a toast.
        if (f.value) {
            showDialog();
            presenter.queryPayStatus(payId);
        } else {
            ToastUtils.getInstance().show(this, "支付失败");
        }
    }

    public void showDialog() {
        // Variant with an empty message, used before requests that need no text.
        showDialog("");
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Request failures also clear any queued poll, along with the dialog.
        dismissDialog();
        stopPolling();
        AppUtils.handleError(this, msg, e);
    }

    @Override
    protected void injectComponent(AppComponent clientComponent) {
        // Builds the activity component from the app component and injects this activity, which
        // fills presenter before it is used.
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(clientComponent);
        builder.build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_select;
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void initData() {
        // 重新获取用户信息
        UserBean user = PreferenceStore.getUser(this);
        presenter.queryUserInfo(PreferenceStore.getUser(this).getId());
        // accountStatus comes from the stored copy, not from the refresh that queryUserInfo has
        // just started.
        accountStatus = user.getUmsMemberAccount().getStatus();

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Defaults to 0 when the extra is missing.
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        orderSn = getIntent().getStringExtra("orderSn");

        // Read from the "isRecharge" extra; any value other than "1" or "3" takes the else branch
        // below.
        payType = getIntent().getStringExtra("isRecharge");

        // These types take amounts and the timer from queryEffectTime. The others show payMoney at
        // once and hide the timer and the balance row.
        if ("1".equals(payType) || "3".equals(payType)) {

            // 显示加载中
            showDialog();

            presenter.queryEffectTime(orderSn);
            // Shown here; dealEffectTime hides it again when the deduction is 0.
            llDeductionAccountBalance.setVisibility(View.VISIBLE);

        } else {

            // The amount comes straight from the extra, so no server call or loading dialog is
            // needed here.
            llDeductionAccountBalance.setVisibility(View.GONE);
            llTimer.setVisibility(View.GONE);
            tvPayMoney.setText(NumberUtils.formatDoubleDefault(payMoney));
            tvCashPayDesc.setText(R.string.balance_pay_desc);
        }
    }
}
