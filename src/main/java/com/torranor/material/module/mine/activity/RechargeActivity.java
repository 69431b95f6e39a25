/*
 * Drives the recharge screen through its presenter. configViews styles the system bars and then
 * calls setupViews, which reads the saved user, sets the agreement state and icon, wires the three
 * package grids and asks for the package list. Grid taps, the fixed-amount buttons and the typed
 * amount each ask the presenter for an order. The deal callbacks then close the loading dialog and
 * either open PaySelectActivity or handle the error. The agreed field is the state that those taps
 * read and the agreement icon flips.
 */
package com.torranor.material.module.mine.activity;

import am.widget.multiactiontextview.MultiActionTextView;
import am.widget.multiactiontextview.MultiActionClickableSpan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.ClearEditText;
import com.torranor.material.components.view.MyWebView;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.config.WebUrls;
import com.torranor.material.event.IntHolder;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.adapter.CheerListAdapter;
import com.torranor.material.module.mine.presenter.RechargePresenter;
import com.torranor.material.module.mine.view.CalculatorDialog;
import com.torranor.material.module.mine.view2.RechargeView;
import com.torranor.material.network.bean.CalculatorResult;
import com.torranor.material.network.bean.CheerListBean;
import com.torranor.material.network.bean.CheerRechargeOrder;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.DecimalInputWatcher;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge screen. It shows cheer packages split into three grids by type, accepts a typed or
 * fixed amount, and turns the server's order reply into a PaySelectActivity launch. Every purchase
 * path checks the agreed flag first.
 */
public class RechargeActivity extends BaseRVActivity<RechargePresenter> implements RechargeView {
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_recharge_quota)
    LinearLayout llRechargeQuota;
    @BindView(R.id.et_recharge)
    ClearEditText mEtRecharge;
    @BindView(R.id.recyclerViewGold)
    GridView recyclerViewGold;
    @BindView(R.id.recyclerPlatinum)
    GridView recyclerPlatinum;
    @BindView(R.id.recyclerDiamond)
    GridView recyclerDiamond;
    @BindView(R.id.tv_agreement)
    MultiActionTextView tvAgreement;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;

    /**
     * Packages sorted by type from the list reply. Grid positions index straight into these lists,
     * so each one must stay in the same order as the data its adapter shows.
     */
    List<CheerListBean.DataBean> goldList = new ArrayList<>();
    List<CheerListBean.DataBean> platinumList = new ArrayList<>();
    List<CheerListBean.DataBean> diamondList = new ArrayList<>();

    private CheerListAdapter goldAdapter;
    private CheerListAdapter platinumAdapter;
    private CheerListAdapter diamondAdapter;

    /**
     * setupViews overwrites this from the saved account status. After that, only the agreement
     * icon click changes it.
     */
    private boolean agreed = true;

    /**
     * Holds the most recently built calculator dialog. dealCalculateResult writes the result into
     * whichever dialog this field points to at that moment.
     */
    private CalculatorDialog calculatorDialog;

    /**
     * Works from the user saved in PreferenceStore, not from a server call, so the quota row and
     * agreement state reflect the last saved login.
     */
    private void setupViews() {

        UserBean userBean = PreferenceStore.getUser(this);

        // A firstRecharge of 1 hides the quota row with INVISIBLE, which keeps its space in the
        // layout. Any other value leaves its visibility unchanged.
        if (userBean.getFirstRecharge() == 1) {
            llRechargeQuota.setVisibility(View.INVISIBLE);
        }

        // An account status of 0 opens the screen unagreed with the default icon. Any other status
        // opens it agreed with the normal icon.
        if (ValueUtils.isNotNull(userBean) && userBean.getUmsMemberAccount().getStatus() == 0) {
            agreed = false;
            ImageLoader.getInstance().load(this, ivAgreement, R.mipmap.xieyi_default);
        } else {
            agreed = true;
            ImageLoader.getInstance().load(this, ivAgreement, R.mipmap.xieyi_normal);
        }

        // The span covers characters 7 up to 18 of the recharge_agreement text, and tapping it
        // opens the member agreement page in MyWebView. Editing that string resource can shift
        // which words these offsets cover.
        MultiActionClickableSpan startSpan = new MultiActionClickableSpan(7, 18, Color.parseColor("#5C7AAE"), false, true, (widget, span) -> MyWebView.startActivity(RechargeActivity.this, WebUrls.memberAgreementUrl, "共享仓充值合作协议"));
        tvAgreement.setText(R.string.recharge_agreement, new MultiActionClickableSpan[]{startSpan});

        goldAdapter = new CheerListAdapter(this);
        platinumAdapter = new CheerListAdapter(this);
        diamondAdapter = new CheerListAdapter(this);
        recyclerViewGold.setAdapter(goldAdapter);
        recyclerPlatinum.setAdapter(platinumAdapter);
        recyclerDiamond.setAdapter(diamondAdapter);
        // Each grid's listener checks agreement, shows the loading dialog and orders the package
        // at the tapped position from its own list. The reply arrives in
        // dealRechargeCheerOrderResult.
        recyclerViewGold.setOnItemClickListener((parent, view, position, id) -> {
            if (!agreed) {
                ToastUtils.getInstance().show(this, "请先同意共享仓充值合作协议");
                return;
            }
            showDialog();
            presenter.loadCheerRechargeOrder(goldList.get(position).getId());
        });
        recyclerPlatinum.setOnItemClickListener((parent, view, position, id) -> {
            if (!agreed) {
                ToastUtils.getInstance().show(this, "请先同意共享仓充值合作协议");
                return;
            }
            showDialog();
            presenter.loadCheerRechargeOrder(platinumList.get(position).getId());
        });
        recyclerDiamond.setOnItemClickListener((parent, view, position, id) -> {
            if (!agreed) {
                ToastUtils.getInstance().show(this, "请先同意共享仓充值合作协议");
                return;
            }
            showDialog();
            presenter.loadCheerRechargeOrder(diamondList.get(position).getId());
        });
        // This dialog stays up until dealCheerListResult, showError or complete dismisses it.
        showDialog();
        presenter.loadCheerList();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void complete() {
        // The presenter calls this when a request finishes. All it does is close the loading
        // dialog.
        dismissDialog();
    }

    @Override
    public void configViews() {
        // The immersion bar settings only take effect at init(), so every setter comes before that
        // call.
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.colorPrimary);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.init();
        setupViews();
    }

    @Override
    public void dealCalculateResult(CalculatorResult calculatorResult) {
        // A success code shows the available money in the calculator dialog. Any other code toasts
        // the server message instead.
        if (ValueUtils.isEqual(NetworkConfig.successCode, calculatorResult.getCode())) {
            calculatorDialog.showResult(calculatorResult.getData().getAvailableMoney());
        } else {
            ToastUtils.getInstance().show(this, calculatorResult.getMessage());
        }
    }

    @Override
    public void dealCheerListResult(CheerListBean listBean) {
        dismissDialog();
        // Items are split by type: 1 goes to gold, 2 to platinum, 3 to diamond, and any other type
        // is dropped. For example, types [1, 3, 3, 5] give one gold item, two diamond items and
        // nothing for the 5. When the reply has no items, the adapters are left as they were.
        if (ValueUtils.isEqual(NetworkConfig.successCode, listBean.getCode())) {
            List<CheerListBean.DataBean> cheerList = listBean.getData();
            if (ValueUtils.isListNotEmpty(cheerList)) {
                for (CheerListBean.DataBean dataBean : cheerList) {
                    if (dataBean.getType() == 1) {
                        goldList.add(dataBean);
                    } else if (dataBean.getType() == 2) {
                        platinumList.add(dataBean);
                    } else if (dataBean.getType() == 3) {
                        diamondList.add(dataBean);
                    }
                }
                goldAdapter.setData(goldList);
                platinumAdapter.setData(platinumList);
                diamondAdapter.setData(diamondList);
            }
        } else {
            ToastUtils.getInstance().show(this, listBean.getMessage());
        }
    }

    @Override
    public void dealRechargeCheerOrderResult(CheerRechargeOrder order) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, order.getCode())) {
            PaySelectActivity.startActivity(this, order.getData().getRechargeAmount(), order.getData().getOrderSn(), "2");
        } else {
            if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, order.getCode())) {
                // Both saved entries are removed before LoginActivity starts, so the old session
                // is gone by the time login opens.
                PreferenceStore.remove("UserData", this);
                PreferenceStore.remove("token", this);
                LoginActivity.startActivity(this);
                ToastUtils.getInstance().show(this, "登录信息已失效，请重新登录");
                EventBus.getDefault().post(new IntHolder(0));
                ActivityStack.getInstance().finishAllExceptMain();
            } else {
                ToastUtils.getInstance().show(this, order.getMessage());
            }
        }
    }

    @Override
    public void dealRechargeOrderResult(CheerRechargeOrder order) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, order.getCode())) {
            PaySelectActivity.startActivity(this, order.getData().getRechargeAmount(), order.getData().getOrderSn(), "2");
        } else {
            if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, order.getCode())) {
                PreferenceStore.remove("UserData", this);
                PreferenceStore.remove("token", this);
                LoginActivity.startActivity(this);
                ToastUtils.getInstance().show(this, "登录信息已失效，请重新登录");
                EventBus.getDefault().post(new IntHolder(0));
                ActivityStack.getInstance().finishAllExceptMain();
            } else {
                ToastUtils.getInstance().show(this, order.getMessage());
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every Enter event, press and release alike, is consumed here and never reaches the
        // focused view. The soft keyboard is hidden only when the input method reports active. All
        // other keys go through normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            final InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im.isActive()) {
                im.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initData() {
        // The watcher is attached before any typing, so the text that tv_recharge later reads has
        // already passed through it.
        mEtRecharge.addTextChangedListener(new DecimalInputWatcher(mEtRecharge));

        tvTitleRight.setText(R.string.recharge_record);
    }

    @OnClick({R.id.iv_back, R.id.tv_recharge, R.id.tv_title_right, R.id.tv_custom_quota, R.id.btn_recharge_5000, R.id.btn_recharge_10000, R.id.iv_agreement})
    public void onClick(View view) {

        // ClickFilter gates clicks per view id. The keyboard is hidden before any branch runs,
        // back included.
        if (ClickFilter.isClickAllowed(view.getId())) {
            KeyboardUtils.hideKeyboard(this);
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_title_right:
                    RechargeListActivity.startActivity(this);
                    break;
                case R.id.tv_recharge:
                    String amountString = mEtRecharge.getText().toString().trim();

                    // The trimmed text must be non-empty and parse to more than zero, so "0" or
                    // "-5" brings up the amount prompt. The amount is checked before agreement, so
                    // an empty field reports the amount first. The string is sent exactly as
                    // typed.
                    if (ValueUtils.isStringEmpty(amountString) || NumberUtils.parseDoubleSafe(amountString) <= 0) {
                        ToastUtils.getInstance().show(this, "请输入充值金额");
                        return;
                    }
                    if (!agreed) {
                        ToastUtils.getInstance().show(this, "请先同意共享仓充值合作协议");
                        return;
                    }
                    showDialog();
                    presenter.loadRechargeOrder(amountString);
                    break;
                case R.id.tv_custom_quota:
                    // Each tap builds a new dialog and stores it in calculatorDialog. Its
                    // calculate override copies the value into the amount field and asks the
                    // presenter, whose reply comes back through dealCalculateResult.
                    calculatorDialog = new CalculatorDialog(this) {
                        @Override
                        public void calculate(String value) {
                            super.calculate(value);
                            RechargeActivity.this.mEtRecharge.setText(value);
                            RechargeActivity.this.presenter.calculate(value);
                        }
                    };
                    calculatorDialog.show();
                    break;
                case R.id.btn_recharge_5000:
                    if (!agreed) {
                        ToastUtils.getInstance().show(this, "请先同意共享仓充值合作协议");
                        return;
                    }
                    showDialog();
                    // Fixed amounts use the same order request as a typed amount, so their reply
                    // also arrives in dealRechargeOrderResult.
                    presenter.loadRechargeOrder("5000");
                    break;
                case R.id.btn_recharge_10000:
                    if (!agreed) {
                        ToastUtils.getInstance().show(this, "请先同意共享仓充值合作协议");
                        return;
                    }
                    showDialog();
                    presenter.loadRechargeOrder("10000");
                    break;
                case R.id.iv_agreement:
                    // The icon is picked from the value before the flip: agreed true loads the
                    // default icon and then becomes false, which matches the icon setupViews shows
                    // for each state.
                    ImageLoader.getInstance().load(this, ivAgreement, agreed ? R.mipmap.xieyi_default : R.mipmap.xieyi_normal);
                    agreed = !agreed;
                    break;
            }
        }
    }

    public void showDialog() {
        // Shows the base loading dialog with an empty message.
        showDialog("");
    }

    @Override
    public void showError(String message, Throwable e) {
        // Closes the loading dialog before passing the message and error to AppUtils.handleError.
        dismissDialog();
        AppUtils.handleError(this, message, e);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds an activity component on top of the app component and injects this activity's
        // members from it.
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.avtivity_recharge;
    }
}
