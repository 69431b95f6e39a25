/*
 * Shows the orders of one status in a paged list inside a SmartRefreshLayout. The status comes
 * from the arguments set by newInstance, and every request goes through presenter.loadOrders with
 * a page size of 5. pageNum holds the page last received: the first load, a refresh, reloadOrders
 * and a confirmed receipt ask for page 1, while the next-page load asks for pageNum + 1.
 * showOrderList replaces the list for page 1 and appends other pages. Confirming receipt from an
 * adapter row calls the presenter and, on success, reloads from page 1.
 */
package com.torranor.material.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torranor.material.R;
import com.torranor.material.constant.AppConstants;
import com.torranor.material.utils.CheckUtils;
import com.torranor.material.utils.CommonUtils;
import com.torranor.material.utils.ImageLoader;
import com.torranor.material.utils.ToastHelper;
import com.torranor.material.base.BaseFragment;
import com.torranor.material.base.di.FragmentModule;
import com.torranor.material.base.di.InjectorHelper;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.module.mine.contract.OrderContract;
import com.torranor.material.module.mine.adapter.OrderListAdapter;
import com.torranor.material.module.mine.presenter.OrderPresenter;
import com.torranor.material.network.bean.OrderList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.a_2;
import com.scwang.smartrefresh.layout.d.c_2;

public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.OrderView, OrderListAdapter.OrderItemListener {

    @BindView(R.id.recycle_order)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_order)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Number of the last page shown, taken from the server's reply; it is 1 before any reply.
     */
    private int pageNum;
    /**
     * Order status filter read from the arguments; 0 when the argument is absent.
     */
    private int status;
    private OrderListAdapter adapter;

    @Override
    protected void setupComponent(FragmentModule fragmentModule) {
        InjectorHelper.getInstance().fragmentModule(fragmentModule).build().inject(this);
    }

    /**
     * Stores status under the "status" key that initData reads.
     */
    public static OrderFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        pageNum = 1;
        refresh.d(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new OrderListAdapter(activity);
        adapter.setOnOrderItemListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The casts pick which overload of a receives each method reference.
        refresh.a((c_2) this::refreshOrders);
        refresh.a((a_2) this::loadNextPage);
    }

    private void refreshOrders(h refreshLayout) {
        // Resets to page 1 without the loading dialog that initData and reloadOrders show.
        pageNum = 1;
        presenter.loadOrders(status, pageNum, 5);
    }

    private void loadNextPage(h refreshLayout) {
        // Asks for the page after the last one shown; pageNum advances when that page arrives.
        presenter.loadOrders(status, pageNum + 1, 5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData() {
        // Without arguments no request is made and a data-error toast is shown.
        if (CheckUtils.isNotEmpty(getArguments())) {
            status = getArguments().getInt("status", 0);
            showLoading();
            presenter.loadOrders(status, pageNum, 5);
        } else {
            ToastHelper.getInstance().show(activity, "数据异常");
        }
    }

    @Override
    public void showOrderList(OrderList orderList) {
        hideLoading();
        // These two calls run before the code check, so failed replies get them too; showError
        // makes the same calls.
        refresh.m();
        refresh.n();
        if (CheckUtils.isEqual(AppConstants.SUCCESS_CODE, orderList.getCode())) {
            OrderList.DataBean dataBean = orderList.getData();
            // pageNum follows the page the server returned. A failed next-page request leaves it
            // unchanged, so the next attempt asks for the same page again.
            pageNum = dataBean.getPageNum();
            if (dataBean.getPageNum() == 1) {
                refresh.p();
                if (CheckUtils.isEmpty(dataBean.getList())) {
                    showEmptyState(true);
                } else {
                    showEmptyState(false);
                    adapter.setData(dataBean.getList());
                }
            } else {
                adapter.appendData(dataBean.getList());
            }
            // Extra call on the last page only; e.g. totalPage 3 with pageNum 3 qualifies, while
            // totalPage 0 never does.
            if (dataBean.getTotalPage() != 0 && dataBean.getPageNum() == dataBean.getTotalPage()) {
                refresh.o();
            }
        } else {
            ToastHelper.getInstance().show(activity, orderList.getMessage());
        }
    }

    @Override
    public void onConfirmReceipt(String orderId) {
        showLoading();
        presenter.confirmReceipt(orderId);
    }

    @Override
    public void showConfirmResult(BaseBean baseBean) {
        hideLoading();
        // A confirmed receipt reloads from page 1 so the order's new state shows; a failure only
        // shows the server's message.
        if (CheckUtils.isEqual(AppConstants.SUCCESS_CODE, baseBean.getCode())) {
            ToastHelper.getInstance().show(activity, "确认收货成功");
            showLoading();
            pageNum = 1;
            presenter.loadOrders(status, pageNum, 5);
        } else {
            ToastHelper.getInstance().show(activity, baseBean.getMessage());
        }
    }

    @Override
    public void showError(String message, Throwable throwable) {
        hideLoading();
        refresh.m();
        refresh.n();
        CommonUtils.handleError(activity, message, throwable);
    }

    @Override
    public void complete() {
        hideLoading();
    }

    public void showLoading() {
        showLoading("");
    }

    /**
     * true hides the list and shows the empty-order image and text; false shows the list again but
     * does not fill it.
     */
    private void showEmptyState(boolean noData) {
        if (noData) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this, ivEmpty, R.drawable.empty_order);
            tvEmpty.setText(R.string.empty_order);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public int getStatus() {
        return status;
    }

    /**
     * 重新刷新数据
     */
    public void reloadOrders() {
        // Same page-1 reload with loading dialog as after a confirmed receipt.
        showLoading();
        pageNum = 1;
        presenter.loadOrders(status, pageNum, 5);
    }

}
