/*
 * Shows the user's recharge records as a paged list fetched directly through ApiClient rather than
 * through a presenter. initData sets up the RecyclerView, shows the loading dialog and loads page
 * 1. The refresh and load-more listeners change pageNum before calling loadRecharges again.
 * pageNum is the state shared between those listeners and the response observer, which uses it to
 * choose between replacing and appending rows and steps it back after a failure.
 */
package com.torranor.material.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.event.IntHolder;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.adapter.RechargeListAdapter;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.RechargeListBean;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.torranor.material.config.NetworkConfig;

public class RechargeListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivKong)
    ImageView ivKong;
    private RechargeListAdapter adapter;

    /**
     * This is the page to request next, and 1 means a fresh list. Load-more raises it before the
     * request and onError lowers it again, so a failed page 3 leaves it at 2 and the next
     * load-more retries page 3.
     */
    private int pageNum = 1;

    private void loadRecharges() {
        // Requests pages of 10 rows on the io scheduler and delivers the results on the main
        // thread, where the observer updates the views.
        ApiClient.getExistingInstance().getRechargeList(pageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RechargeListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the empty image, stops both the refresh and load-more
                        // animations and closes the loading dialog.
                        ivKong.setVisibility(View.VISIBLE);
                        dismissDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        dismissDialog();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        AppUtils.handleError(RechargeListActivity.this, "充值流水", e);
                    }

                    @Override
                    public void onNext(RechargeListBean listBean) {
                        dismissDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (ValueUtils.isEqual(NetworkConfig.successCode, listBean.getCode())) {
                            RechargeListBean.DataBean dataBean = listBean.getData();
                            // Page 1 replaces the adapter contents and clears the no-more-data
                            // flag unless the page is empty. Later pages are appended.
                            if (pageNum == 1) {
                                ivKong.setVisibility(dataBean.getList().size() == 0 ? View.VISIBLE : View.GONE);
                                adapter.setList(dataBean.getList());
                                if (ValueUtils.isListEmpty(dataBean.getList())) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                }
                            } else {
                                adapter.appendList(dataBean.getList());
                            }

                            // The last page is the one whose returned pageNum equals totalPage, so
                            // with totalPage 3 loading stops after page 3. A totalPage of 0 skips
                            // this check.
                            if (dataBean.getTotalPage() != 0 && dataBean.getPageNum() == dataBean.getTotalPage()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // An unauthorized reply clears the saved user and token, opens login,
                            // posts IntHolder(0) and finishes every activity except the main one.
                            // No toast is shown on this path.
                            if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, listBean.getCode())) {
                                PreferenceStore.remove("UserData", RechargeListActivity.this);
                                PreferenceStore.remove("token", RechargeListActivity.this);
                                LoginActivity.startActivity(RechargeListActivity.this);
                                EventBus.getDefault().post(new IntHolder(0));
                                ActivityStack.getInstance().finishAllExceptMain();
                            } else {
                                // Any other error code shows the empty image and the server
                                // message.
                                ivKong.setVisibility(View.VISIBLE);
                                ToastUtils.getInstance().show(RechargeListActivity.this, listBean.getMessage());
                            }
                        }
                    }
                });
    }

    private void setupTitle() {
        tvTitle.setText(R.string.recharge_list_title);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RechargeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.colorPrimary);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.init();

        setupTitle();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_list;
    }

    @Override
    public void initData() {
        // The adapter and layout manager are set before the first load so the response has
        // somewhere to put rows.
        adapter = new RechargeListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        showDialog("");
        loadRecharges();
        // Pull-to-refresh resets to page 1 so the reply replaces the whole list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            loadRecharges();
        });

        // Load-more asks for the next page, and its reply is appended to the list.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            loadRecharges();
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // ClickFilter gates repeated taps per view id before back finishes the screen.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void attachView() {

    }
}
