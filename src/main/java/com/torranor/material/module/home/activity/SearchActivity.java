/*
 * Searches products as the user types and pages the results into a RecyclerView. Each text change
 * with content resets to page 1 and asks SearchPresenter for ten items. Pull-to-refresh does the
 * same with the current text, and load-more asks for the next page. Results come back through
 * dealSearchProduct: it replaces the list on page 1, appends on later pages, shows the empty state
 * when page 1 has no items and marks the end when the last page arrives. The page field is shared
 * state that every request reads and every response is judged by.
 */
package com.torranor.material.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.torranor.material.components.view.ClearEditText;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.module.home.adapter.SearchProductAdapter;
import com.torranor.material.module.home.presenter.SearchPresenter;
import com.torranor.material.module.home.view2.SearchView;
import com.torranor.material.network.bean.Search;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.ValueUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity extends BaseRVActivity<SearchPresenter> implements SearchView {
    @BindView(R.id.et_search)
    ClearEditText etSearch;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private SearchProductAdapter productAdapter;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * One-based number of the most recent page requested. A failed load past page 1 steps it back,
     * so the next load-more asks for the same page again.
     */
    private int page = 1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        productAdapter = new SearchProductAdapter(this);
        recyclerView.setAdapter(productAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchText = editable.toString();
                // Clearing the text sends no request and switches straight to the empty state.
                if (ValueUtils.isStringNotEmpty(searchText)) {
                    page = 1;
                    presenter.searchProduct(searchText, page, 10);
                } else {
                    showEmptyState();
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.iv_clear})
    public void onClick(View view) {
        // The keyboard is hidden before the click filter runs, so even a refused click closes it.
        KeyboardUtils.hideKeyboard(this);
        if (!ClickFilter.isClickAllowed(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires afterTextChanged, which shows the empty state without a
                // request.
                etSearch.setText("");
                etSearch.clearFocus();
                break;
            default:
                break;
        }
    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.c_d8d8d8);
        mImmersionBar.navigationBarColor(R.color.c_ffffff);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
        // Automatic load-more is off, so the next page is requested only by an explicit pull-up.
        refresh.setEnableAutoLoadMore(false);
        //下拉刷新
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            String searchText = etSearch.getText().toString();
            presenter.searchProduct(searchText, page, 10);
        });
        //上拉加载
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request so the response handler sees the page being loaded;
            // from page 2, this requests page 3.
            page++;
            String searchText = etSearch.getText().toString();
            presenter.searchProduct(searchText, page, 10);
        });

        showEmptyState();
    }

    private void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(this, ivEmpty, R.drawable.ic_oc_tip);
        tvEmpty.setText(R.string.m_41);
    }

    @Override
    public void dealSearchProduct(Search search) {
        // Both indicators are stopped whatever the outcome, because this one handler serves
        // refresh and load-more alike.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ValueUtils.isEqual(NetworkConfig.successCode, search.getCode())) {
            Search.DataBean dataBean = search.getData();
            if (ValueUtils.isNotNull(dataBean)) {
                if (page == 1) {
                    if (ValueUtils.isListNotEmpty(dataBean.getList())) {
                        llEmpty.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        productAdapter.setProducts(dataBean.getList());
                        // A fresh first page clears an earlier no-more-data mark, so load-more
                        // works again.
                        refresh.setNoMoreData(false);
                    } else {
                        showEmptyState();
                    }
                } else {
                    productAdapter.appendProducts(dataBean.getList());
                }

                // End-of-list check: with totalPage 3, the mark is set when pageNum reaches 3. A
                // totalPage of 0 never sets it.
                if (dataBean.getTotalPage() != 0 && dataBean.getPageNum() == dataBean.getTotalPage()) {
                    refresh.finishLoadMoreWithNoMoreData();
                }
            }
        } else if (page > 1) {
            // A failed load-more is undone: if page 3 was requested and failed, page returns to 2
            // and the next pull-up requests 3 again.
            page--;
        }
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    public void showDialog() {
        showDialog("");
    }

    @Override
    public void showError(String errorMsg, Throwable throwable) {
        dismissDialog();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Same rollback as for a failed response code, applied to errors reported through
        // showError.
        if (page > 1) {
            page--;
        }
        AppUtils.handleError(this, errorMsg, throwable);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the activity component on top of the app component and injects this activity,
        // which supplies the presenter used above.
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }
}
