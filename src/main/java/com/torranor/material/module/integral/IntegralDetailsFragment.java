/*
 * Shows one paged list of integral records for the status passed in through its arguments, ten
 * rows per page, through the injected presenter. configViews wires the list and the refresh and
 * load-more callbacks, initData sends the first request behind a loading dialog, and the presenter
 * answers through dealIntegralList or showError. pageNum is the shared paging state: refresh
 * resets it to 1, and each successful response overwrites it with the server's page number, so
 * load-more asks for the page after the one last returned. An unauthorized response clears the
 * stored login data and opens the login screen.
 */
package com.torranor.material.module.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.IntHolder;
import com.torranor.material.module.integral.adapter.IntegralListAdapter;
import com.torranor.material.module.integral.contract.IntegralListView;
import com.torranor.material.module.integral.presenter.IntegralListPresenterImpl;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.network.bean.IntegralListBean;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分明细Fragment
 */
public class IntegralDetailsFragment extends BaseRVFragment<IntegralListPresenterImpl>
        implements IntegralListView {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Created in configViews with the same status; page 1 replaces its rows and later pages are
     * appended.
     */
    private IntegralListAdapter adapter;
    /**
     * Read from the arguments, falling back to 0 when the key is absent.
     */
    private int status;
    /**
     * Page number last confirmed by a successful response, or 1 after a reset; load-more always
     * asks for this plus one.
     */
    private int pageNum;

    /**
     * The status goes into the arguments Bundle rather than a field, so it is still there when the
     * system re-creates the fragment.
     */
    public static IntegralDetailsFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        IntegralDetailsFragment fragment = new IntegralDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void configViews() {
        llRoot.setBackgroundResource(R.color.bg_main_integral);
        status = getArguments().getInt("status", 0);
        pageNum = 1;
        // With auto load-more off, the next page is requested only when the user drags the footer,
        // not when the list merely scrolls to its end.
        refresh.setEnableAutoLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        adapter = new IntegralListAdapter(context, status);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the response take the page-1 branch, which replaces the rows
            // and clears the no-more-data flag.
            pageNum = 1;
            presenter.loadIntegralList(status, pageNum, 10);
        });
        // Asks for the page after pageNum, which only advances on a successful response. For
        // example, after page 2 this asks for page 3, ten rows per page.
        refresh.setOnLoadMoreListener(refreshLayout -> presenter.loadIntegralList(status, pageNum + 1, 10));
    }

    @Override
    public void complete() {
        dismissLoading();
    }

    @Override
    public void initData() {
        // Without arguments there is no status to send, so only a toast is shown and no request is
        // made.
        if (ValueUtils.isNotNull(getArguments())) {
            status = getArguments().getInt("status", 0);
            showLoadingDialog();
            presenter.loadIntegralList(status, pageNum, 10);
        } else {
            ToastUtils.getInstance().show(context, "数据异常");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral_details;
    }

    public void showLoadingDialog() {
        showLoading("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        // Both indicators are stopped because the failed request may have come from either refresh
        // or load-more; pageNum is left alone, so a retried load-more asks for the same page.
        dismissLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        AppUtils.handleError(context, msg, throwable);
    }

    @Override
    public void dealIntegralList(IntegralListBean bean) {
        dismissLoading();
        // Both are finished on every response, since the caller does not track which gesture
        // started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ValueUtils.isEqual(NetworkConfig.successCode, bean.getCode())) {
            IntegralListBean.DataBean dataBean = bean.getData();
            // The server's page number, not a local counter, drives the next load-more.
            pageNum = dataBean.getPageNum();
            if (dataBean.getPageNum() == 1) {
                // Clearing the flag lets load-more work again after an earlier response marked the
                // end.
                refresh.setNoMoreData(false);
                if (ValueUtils.isListEmpty(dataBean.getList())) {
                    // An empty first page hides the list and shows the placeholder instead.
                    showEmptyState(true);
                } else {
                    showEmptyState(false);
                    adapter.setData(dataBean.getList());
                }
            } else {
                // Later pages are appended without touching the empty placeholder.
                adapter.addData(dataBean.getList());
            }
            // End of data is marked when the returned page equals totalPage, e.g. page 3 of 3; on
            // page 2 of 3 load-more stays enabled. totalPage 0 never marks the end.
            if (dataBean.getTotalPage() != 0 && dataBean.getPageNum() == dataBean.getTotalPage()) {
                refresh.finishLoadMoreWithNoMoreData();
            }
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, bean.getCode())) {
            // 清除本地登录信息并跳转登录页
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            // After the login screen is started, posts IntHolder(0) to EventBus subscribers and
            // then asks ActivityStack to finish everything except the main activity.
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            // Any other code only shows the server message; the list and pageNum are unchanged.
            ToastUtils.getInstance().show(context, bean.getMessage());
        }
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds a new component on each call and injects this fragment, which sets its presenter.
        DaggerActivityComponent.builder().setAppComponent(appComponent).build().inject(this);
    }

    /**
     * Switches between the list and the placeholder; the placeholder image and text are set each
     * time it is shown.
     */
    private void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this, ivEmpty, R.drawable.icon_page_empty);
            tvEmpty.setText(R.string.emptyOtherTips);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }
}
