/*
 * Shows a paged list of delay-order records with summary totals and an animated arc gauge.
 * configViews sets up the list, the pull-to-refresh and load-more listeners, and pageNum. initData
 * and those listeners ask DelayOrderPresenter for pages of 10, and the presenter answers through
 * dealDelayOrderInfo or showError. A page-1 reply fills the totals, the gauge and the list or
 * empty state, while later pages are appended. The gauge is animated by a background thread that
 * posts each step to progressHandler, which sets the value on the main thread.
 */
package com.torranor.material.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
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
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.ArcProgress;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.IntHolder;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.adapter.DelayListAdapter;
import com.torranor.material.module.mine.presenter.DelayOrderPresenter;
import com.torranor.material.module.mine.view2.DelayOrderView;
import com.torranor.material.network.bean.DelayOrderInfo;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class DelayOrderActivity extends BaseRVActivity<DelayOrderPresenter> implements DelayOrderView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delay_total)
    TextView tvDelayTotal;
    @BindView(R.id.tv_delay_remain)
    TextView tvDelayRemain;
    @BindView(R.id.tv_delay_used)
    TextView tvDelayUsed;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The page to request next. It is reset to 1 on refresh, raised by one on each load-more, and
     * stepped back in showError when a load-more fails.
     */
    private int pageNum;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private DelayListAdapter adapter;
    @BindView(R.id.arc_progress)
    ArcProgress arcProgress;

    @Override
    public void dealDelayOrderInfo(DelayOrderInfo delayOrderInfo) {
        dismissDialog();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ValueUtils.isEqual(NetworkConfig.successCode, delayOrderInfo.getCode())) {
            DelayOrderInfo.DataBean dataBean = delayOrderInfo.getData();
            // A page-1 reply, from the first load or a pull-to-refresh, also clears the
            // no-more-data flag so load-more works again.
            if (dataBean.getPageNum() == 1) {
                refresh.setNoMoreData(false);
                String amount = dataBean.getAmount();
                String orderAmount = dataBean.getOrderAmount();
                // An empty amount counts as 0, and the total is rounded to a whole number:
                // "1234.6" shows as ¥1235.
                tvDelayTotal.setText("¥" + Math.round(Double.valueOf(ValueUtils.isStringEmpty(amount) ? "0" : amount)));
                tvDelayRemain.setText("¥" + dataBean.getBalance());
                tvDelayUsed.setText("¥" + dataBean.getOrderAmount());
                // A zero or empty amount fills the gauge completely, so the else branch never
                // divides by a zero amount.
                if (Double.valueOf(ValueUtils.isStringEmpty(amount) ? "0" : amount) == 0) {
                    addProrgress(arcProgress, 100);
                }else {
                    // Otherwise the gauge target is 100 minus the NumberUtils result for
                    // orderAmount over amount, scaled by 100 and rounded to a whole step.
                    addProrgress(arcProgress, Math.round(NumberUtils.subtractInts(100, NumberUtils.multiplyToInt(NumberUtils.divideStrings(ValueUtils.isStringEmpty(orderAmount)?"0":orderAmount, ValueUtils.isStringEmpty(amount)?"0":amount),100))));
                }

                // An empty first page swaps the list for the empty-state view; the adapter is left
                // as it was.
                if (ValueUtils.isListEmpty(dataBean.getList())) {
                    showEmptyState(true);
                } else {
                    showEmptyState(false);
                    adapter.setDelays(dataBean.getList());
                }
            } else {
                // Later pages are appended without touching the empty state.
                adapter.appendDelays(dataBean.getList());
            }
            // A totalPage of 0 never ends paging. Otherwise reaching the last page, for example
            // page 3 of 3, disables further load-more.
            if (dataBean.getTotalPage() != 0 && (dataBean.getPageNum() == dataBean.getTotalPage())) {
                refresh.finishLoadMoreWithNoMoreData();
            }
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, delayOrderInfo.getCode())) {
            PreferenceStore.remove("UserData", this);
            PreferenceStore.remove("token", this);
            LoginActivity.startActivity(this);
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            // Any other code shows the server message as a toast.
            ToastUtils.getInstance().show(this, delayOrderInfo.getMessage());
        }
    }


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DelayOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_delay;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        showDialog();
        // Requests page pageNum with a page size of 10, the same size the listeners use.
        presenter.loadDelayOrderInfo(pageNum, 10);
    }

    public void showDialog() {
        showDialog("");
    }

    @Override
    public void showError(String error, Throwable throwable) {
        dismissDialog();
        // A failed load-more undoes its increment: if page 3 fails, pageNum drops back to 2 and
        // the next pull asks for 3 again. A failed refresh keeps 1.
        if (refresh.isLoading() && pageNum > 1) {
            pageNum--;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
        AppUtils.handleError(this, error, throwable);
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.status_bar_color);
        mImmersionBar.init();
        tvTitle.setText(R.string.delay_order);
        pageNum = 1;

        // Load-more runs only on an explicit pull, not automatically when the end of the list is
        // reached.
        refresh.setEnableAutoLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new DelayListAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refresh.setOnRefreshListener(refreshLayout -> {
            // Refresh always asks for page 1, so dealDelayOrderInfo resets the totals and replaces
            // the list.
            pageNum = 1;
            presenter.loadDelayOrderInfo(1, 10);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            presenter.loadDelayOrderInfo(pageNum, 10);
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (!ClickFilter.isClickAllowed(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    private void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this, ivEmpty, R.drawable.icon_empty_order);
            tvEmpty.setText(R.string.delay_empty);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Created on the activity's main thread, so handleMessage runs there and ArcProgress is
     * updated from it. msg.what carries the step and msg.obj the gauge.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArcProgress pb = (ArcProgress) msg.obj;
            pb.setProgress(msg.what);
        }
    };

    /**
     * Starts a new thread on each call, and each call animates from 0 on its own.
     */
    public void addProrgress(ArcProgress pb, double progress) {
        new Thread(new ProgressRunnable(pb, progress)).start();
    }

    /**
     * Counts from 0 up to progress inclusive, posting one message per step about every 6 ms. A
     * target of 60 sends 61 messages, roughly 0.37 s. The loop stops early once the activity is
     * finishing.
     */
    class ProgressRunnable implements Runnable {
        private ArcProgress pb;
        private double progress;
        int current = 0;

        public ProgressRunnable(ArcProgress pb, double progress) {
            this.pb = pb;
            this.progress = progress;

        }

        @Override
        public void run() {
            while (current <= progress) {
                if (isFinishing()) {
                    break;
                }
                Message msg = new Message();
                msg.what = current;
                msg.obj = pb;
                // The pause before each post spaces out the steps.
                SystemClock.sleep(6);// 通过sleep方式延缓进度
                progressHandler.sendMessage(msg); // 当前进度开始发生变化

                current++;
            }

        }
    }


}
