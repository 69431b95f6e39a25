/*
 * Shows a paged list of orders for one status and address id, five orders per request, with
 * pull-to-refresh, load-more and an empty-state block. The presenter answers through the
 * OrderListView callbacks. The adapter's cancel, buy-again and confirm-receipt taps go out as
 * presenter calls. A successful cancel, confirm-receipt or dealOrderAction result reloads page 1.
 * The pageNum field is shared by both listeners, initData, reload, showError and the action
 * callbacks, and tracks the page most recently requested. An unauthorized code in any result
 * clears the stored login and opens LoginActivity.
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
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.IntHolder;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.adapter.OrderListAdapter;
import com.torranor.material.module.mine.presenter.OrderPresenter;
import com.torranor.material.module.mine.view2.OrderListView;
import com.torranor.material.network.bean.OrderList;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.greenrobot.eventbus.EventBus;

public class OrderFragment extends BaseRVFragment<OrderPresenter> implements OrderListView, OrderListAdapter.ConfirmReceiptListener,
        OrderListAdapter.OrderActionListener {

    /**
     * Order status filter read from the arguments; 0 when the "status" key is absent.
     */
    private int status;
    private String addressId;
    private OrderListAdapter adapter;
    /**
     * 1-based page most recently requested; load-more increments it before sending, and showError
     * steps it back after a failed load-more.
     */
    private int pageNum;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Both values travel in the arguments bundle and are read back in initData; a null addressId
     * is stored and later passed to the presenter as is.
     */
    public static OrderFragment newInstance(int status, String addressId) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("addressId", addressId);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pull_refresh;
    }

    @Override
    public void configViews() {
        // initData sends its first request with pageNum, so this must be set before that request
        // goes out.
        pageNum = 1;
        // Load-more runs only on an explicit pull-up gesture, not automatically when the list
        // nears its end.
        refresh.setEnableAutoLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new OrderListAdapter(context);
        adapter.setConfirmReceiptListener(this);
        adapter.setOrderActionListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // pull to refresh: reload the first page
        refresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            presenter.loadOrderList(status, addressId, 1, 5);
        });
        // load more: request the next page
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment: with pages 1 and 2 loaded, pageNum becomes 3 and page 3 is requested.
            int pageIndex = ++pageNum;
            presenter.loadOrderList(status, addressId, pageIndex, 5);
        });
    }

    @Override
    public void initData() {
        // Without arguments no request is made and only a toast appears, so the list stays empty.
        if (ValueUtils.isNotNull(getArguments())) {
            status = getArguments().getInt("status", 0);
            addressId = getArguments().getString("addressId");
            showLoading();
            presenter.loadOrderList(status, addressId, pageNum, 5);
        } else {
            ToastUtils.getInstance().show(context, "数据异常");
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * Callable from outside the fragment: shows the loading indicator, resets pageNum and asks for
     * page 1 again.
     */
    public void reload() {
        showLoading();
        pageNum = 1;
        presenter.loadOrderList(status, addressId, 1, 5);
    }

    @Override
    public void showError(String msg, Throwable e) {
        dismissLoading();
        // A failed load-more gives its page back so the next load-more asks for it again.
        if (refresh.isLoading()) {
            pageNum--;
        }
        // Both finish calls run whichever gesture was active, so neither indicator is left running
        // after an error.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        AppUtils.handleError(context, msg, e);
    }

    @Override
    public void dealOrderList(OrderList bean) {
        dismissLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Only a success code changes the list; other codes leave the current items on screen.
        if (ValueUtils.isEqual(NetworkConfig.successCode, bean.getCode())) {
            OrderList.DataBean data = bean.getData();
            // Page 1 replaces the adapter contents and clears the no-more-data flag; later pages
            // append. On an empty first page only the empty view is shown, and the adapter is not
            // handed the empty list.
            if (data.getPageNum() == 1) {
                refresh.setNoMoreData(false);
                if (ValueUtils.isListEmpty(data.getList())) {
                    toggleEmptyView(true);
                } else {
                    toggleEmptyView(false);
                    adapter.setOrders(data.getList());
                }
            } else {
                adapter.appendOrders(data.getList());
            }
            // Marks the end when the returned page equals the total: with totalPage 3, page 3
            // turns off further load-more. A totalPage of 0 skips the check.
            if (data.getTotalPage() != 0 && data.getPageNum() == data.getTotalPage()) {
                refresh.finishLoadMoreWithNoMoreData();
            }
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, bean.getCode())) {
            // Unauthorized: stored user data and token are removed, the login screen opens, an
            // IntHolder(0) event is posted on the default EventBus, and all activities except the
            // main one are finished. The other result callbacks below repeat the same steps.
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(context, bean.getMessage());
        }
    }

    @Override
    public void onCancelOrder(String orderId) {
        showLoading();
        presenter.cancelOrder(orderId);
    }

    @Override
    public void dealCancelOrder(BaseBean baseBean) {
        dismissLoading();
        // After a successful cancel, the loading indicator is shown again and page 1 is reloaded,
        // with pageNum reset so later load-more continues from page 2.
        if (ValueUtils.isEqual(NetworkConfig.successCode, baseBean.getCode())) {
            ToastUtils.getInstance().show(context, "取消成功");
            showLoading();
            pageNum = 1;
            presenter.loadOrderList(status, addressId, 1, 5);
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, baseBean.getCode())) {
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(context, baseBean.getMessage());
        }
    }

    @Override
    public void onBuyAgain(String orderId) {
        showLoading();
        presenter.reorder(orderId);
    }

    @Override
    public void onConfirmReceipt(String orderId) {
        showLoading();
        presenter.confirmReceive(orderId);
    }

    @Override
    public void dealConfirmReceive(BaseBean baseBean) {
        dismissLoading();
        if (ValueUtils.isEqual(NetworkConfig.successCode, baseBean.getCode())) {
            ToastUtils.getInstance().show(context, "确认收货成功");
            showLoading();
            pageNum = 1;
            presenter.loadOrderList(status, addressId, 1, 5);
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, baseBean.getCode())) {
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(context, baseBean.getMessage());
        }
    }

    @Override
    public void dealOrderAction(BaseBean baseBean) {
        dismissLoading();
        if (ValueUtils.isEqual(NetworkConfig.successCode, baseBean.getCode())) {
            // The success toast shows the server's own message rather than fixed text.
            ToastUtils.getInstance().show(context, baseBean.getMessage());
            showLoading();
            pageNum = 1;
            presenter.loadOrderList(status, addressId, 1, 5);
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, baseBean.getCode())) {
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(context, baseBean.getMessage());
        }
    }

    @Override
    public void complete() {
        dismissLoading();
    }

    public void showLoading() {
        // Shorthand for the base class's showLoading with an empty message.
        showLoading("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the activity component on top of the app component and injects this fragment,
        // which supplies the presenter used by every request here.
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    /**
     * Switches between the list and the empty-state block; the empty image and text are set each
     * time the empty state is shown.
     */
    private void toggleEmptyView(boolean empty) {
        if (empty) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this, ivEmpty, R.drawable.icon_no_order);
            tvEmpty.setText(R.string.notice_order_expired);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }
}
