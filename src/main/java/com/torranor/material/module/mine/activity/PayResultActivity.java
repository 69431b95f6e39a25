/*
 * Shows the outcome of a payment passed in through the launching intent: a success title, text and
 * icon when isSucceed is "1", and failure ones otherwise. On success with status 0 and an amount
 * of exactly 99, it also shows an advertising dialog. Leaving the screen, whether by the back icon
 * or by closing or cancelling that dialog, finishes every activity except the main one and posts
 * an IntHolder(3) event on the default EventBus.
 */
package com.torranor.material.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.event.IntHolder;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.module.home.view.MemberRechargeAdvDialog;
import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.iv_result)
    ImageView ivResult;

    /**
     * The amount is stored under the "payMoney" key, which initData reads back.
     */
    public static void startActivity(Context context, String isSucceed, int status, double payAmount) {
        final Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("isSucceed", isSucceed);
        intent.putExtra("status", status);
        intent.putExtra("payMoney", payAmount);
        context.startActivity(intent);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().setAppComponent(appComponent).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void attachView() {

    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).navigationBarColor(R.color.white).statusBarDarkFont(false).init();
    }

    @Override
    public void initData() {
        final String result = getIntent().getStringExtra("isSucceed");
        // Missing extras fall back to status 0 and amount 0, so a caller that omits status still
        // meets the status check below.
        final int status = getIntent().getIntExtra("status", 0);
        final double payAmount = getIntent().getDoubleExtra("payMoney", 0);
        // Any isSucceed value other than "1", null included, shows the failure state.
        if ("1".equals(result)) {
            // The amount is compared for exact equality with 99, so 99.0 passes and 98.99 does
            // not.
            if (status == 0 && payAmount == 99) {
                new MemberRechargeAdvDialog(this, R.mipmap.img_pay_result_adv) {
                    @Override
                    public void closeAd() {
                        // Both dialog exits run the base behaviour first, then leave the screen
                        // the same way the back icon does.
                        super.closeAd();
                        ActivityStack.getInstance().finishAllExceptMain();
                        EventBus.getDefault().post(new IntHolder(3));
                    }

                    @Override
                    public void cancelAd() {
                        super.cancelAd();
                        ActivityStack.getInstance().finishAllExceptMain();
                        EventBus.getDefault().post(new IntHolder(3));
                    }
                }.show();
            }
            tvTitle.setText("充值成功");
            tvResult.setText("充值成功");
            ivResult.setImageResource(R.mipmap.ic_pay_success);
        } else {
            tvTitle.setText("充值失败");
            tvResult.setText("充值失败");
            ivResult.setImageResource(R.mipmap.ic_pay_fail);
        }
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.iv_left:
                    // Instead of calling finish, back clears the stack down to the main activity
                    // and posts the same event as the dialog exits.
                    ActivityStack.getInstance().finishAllExceptMain();
                    EventBus.getDefault().post(new IntHolder(3));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
