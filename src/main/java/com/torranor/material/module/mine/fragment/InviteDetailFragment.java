/*
 * Pages through the invite records of one status, 10 per request. Pull-to-refresh reloads page 1
 * and load-more asks for the next page. Each reply comes back in dealInviteList. On page 1 it
 * posts an IntMapBundle on EventBus with the amount of the first record, or "0" when there are
 * none, and keeps that value in lastAmount, so that setUserVisibleHint can post it again whenever
 * the tab becomes visible. Load-more moves pageNum forward before the request, and a failed reply
 * moves it back. An unauthorized reply clears the stored login data and opens the login screen.
 */
package com.torranor.material.module.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.event.IntHolder;
import com.torranor.material.event.IntMapBundle;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.adapter.InviteListAdapter;
import com.torranor.material.module.mine.presenter.InviteListPresenter;
import com.torranor.material.module.mine.view2.InviteListView;
import com.torranor.material.network.bean.InviteListBean;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class InviteDetailFragment extends BaseRVFragment<InviteListPresenter> implements InviteListView {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private InviteListAdapter adapter;
    private int status;
    /**
     * The page most recently requested, counted from 1. configViews sets it before initData sends
     * the first request.
     */
    private int pageNum;

    /**
     * Null until the first page-1 reply arrives, so nothing is re-posted before data exists.
     */
    private String lastAmount;
    /**
     * Maps status to amount. Keys are only ever put under this fragment's own status, so the map
     * holds at most one entry.
     */
    private Map<Integer, String> amountByStatus;

    public static InviteDetailFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        InviteDetailFragment fragment = new InviteDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_rv;
    }

    @Override
    public void configViews() {
        llRoot.setBackgroundResource(R.color.white);
        // Status is read here as well as in initData because the adapter is built with it.
        status = getArguments().getInt("status", 0);
        pageNum = 1;
        refresh.setEnableAutoLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new InviteListAdapter(context, status);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(refreshLayout1 -> {
            pageNum = 1;
            presenter.loadInviteList(status, pageNum, 10);
        });
        // Example: on page 2, load-more sets pageNum to 3 and asks for page 3; if that request
        // fails, showError or dealInviteList sets it back to 2, so the next load-more asks for
        // page 3 again.
        refresh.setOnLoadMoreListener(refreshLayout2 -> {
            pageNum++;
            presenter.loadInviteList(status, pageNum, 10);
        });
    }

    @Override
    public void complete() {
        dismissLoading();
    }

    @Override
    public void initData() {
        // Created here, before any reply can arrive. setUserVisibleHint only touches the map once
        // lastAmount is set, and that happens after this point.
        amountByStatus = new HashMap<>();
        if (ValueUtils.isNotNull(getArguments())) {
            status = getArguments().getInt("status", 0);
            showLoading();
            presenter.loadInviteList(status, pageNum, 10);
        } else {
            ToastUtils.getInstance().show(context, "数据异常");
        }
    }

    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-post the cached amount of this tab whenever it becomes visible
        if (isVisibleToUser) {
            if (ValueUtils.isStringNotEmpty(lastAmount)) {
                amountByStatus.put(status, lastAmount);
                EventBus.getDefault().post(new IntMapBundle(status, amountByStatus));
            }
        }
    }

    @Override
    public void showError(String tag, Throwable t) {
        dismissLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // The floor of 1 keeps a failed refresh from leaving the page number at 0.
        if (pageNum > 1) {
            pageNum--;
        }
        AppUtils.handleError(context, tag, t);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    @Override
    public void dealInviteList(InviteListBean bean) {
        dismissLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Rolls back the page advance for any non-success code on pages beyond 1, the same as
        // showError.
        if (!ValueUtils.isEqual(NetworkConfig.successCode, bean.getCode()) && pageNum > 1) {
            pageNum--;
        }
        if (ValueUtils.isEqual(NetworkConfig.successCode, bean.getCode())) {
            InviteListBean.DataBean data = bean.getData();
            // Uses the page number reported in the reply, not pageNum, to decide between replacing
            // and appending.
            if (data.getPageNum() == 1) {
                refresh.setNoMoreData(false);
                if (ValueUtils.isListEmpty(data.getList())) {
                    updateEmptyState(true);
                    amountByStatus.put(status, "0");
                    EventBus.getDefault().post(new IntMapBundle(status, amountByStatus));
                    lastAmount = "0";
                } else {
                    updateEmptyState(false);
                    adapter.setInvites(data.getList());
                    // The amount shown for this status is read from the first record of page 1
                    // only.
                    amountByStatus.put(status, data.getList().get(0).getAmount());
                    EventBus.getDefault().post(new IntMapBundle(status, amountByStatus));
                    lastAmount = data.getList().get(0).getAmount();
                }
            } else {
                // Later pages are appended without changing the empty state, even when their list
                // is empty.
                adapter.appendInvites(data.getList());
            }
            // A totalPage of 0 never ends load-more; otherwise, for example, page 3 of 3 marks the
            // footer as having no more data.
            if (data.getTotalPage() != 0 && data.getPageNum() == data.getTotalPage()) {
                refresh.finishLoadMoreWithNoMoreData();
            }
        }else if(ValueUtils.isEqual(NetworkConfig.unauthorizedCode, bean.getCode())){
            // Session expired: clear stored login data and return to the login screen
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(context, bean.getMessage());
        }
    }

    /**
     * true hides the list and shows the mask2 drawable with the no-info text; false restores the
     * list.
     */
    private void updateEmptyState(boolean isEmpty) {
        if (isEmpty) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this, ivEmpty, R.drawable.mask2);
            tvEmpty.setText(R.string.no_info_yet);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }
}
