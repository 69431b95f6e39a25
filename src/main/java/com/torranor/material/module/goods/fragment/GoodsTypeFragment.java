/*
 * Shows goods of the type id taken from the arguments as a two-column grid with spacing.
 * Pull-to-refresh and load-more call presenter.handleEmpty with the type id and the page number as
 * a string. initData sends the first request, creates the adapter and registers both gestures; it
 * runs after configViews has set up the grid. complete and showError stop the loading, refresh and
 * load-more indicators.
 */
package com.torranor.material.module.goods.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torranor.material.R;
import com.torranor.material.app.shop.presenter.EmptyPresenterImpl;
import com.torranor.material.app.shop.view.EmptyView;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.module.goods.adapter.GoodListAdapter;
import com.torranor.material.module.home.view.SpaceItemDecoration;
import com.torranor.material.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <pre>
 * desc   : 商品分类
 *
 * </pre>
 */
public class GoodsTypeFragment extends BaseRVFragment<EmptyPresenterImpl> implements EmptyView {

  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.layout_no_data)
  LinearLayout layoutNoData;

  private String typeId;
  /**
   * Page last requested; 1 on the first load and after a refresh.
   */
  private int page;
  private GoodListAdapter goodListAdapter;

  @Override
  protected void injectComponent(AppComponent appComponent) {
    DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
    builder.setAppComponent(appComponent);
    builder.build().inject(this);
  }

  @Override
  public void configViews() {
    SpaceItemDecoration decoration = new SpaceItemDecoration(15);
    mRecyclerView.addItemDecoration(decoration);
    mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    layoutNoData.setVisibility(View.GONE);
  }

  @Override
  public void complete() {
    dismissLoading();
    refresh.finishRefresh();
    refresh.finishLoadMore();
  }

  @Override
  public void initData() {
    page = 1;
    // An absent "type" key gives an empty string, which is still sent.
    typeId = getArguments().getString("type", "");
    // The page is sent as text, for example "1".
    presenter.handleEmpty(typeId, "" + page);
    goodListAdapter = new GoodListAdapter(getActivity());
    //刷新加载
    refresh.setOnRefreshListener(refreshLayout -> {
      page = 1;
      presenter.handleEmpty(typeId, "" + page);//下拉加载数据
    });
    refresh.setOnLoadMoreListener(refreshLayout -> {
      // Incremented before the request; showError rolls it back on failure.
      page++;
      presenter.handleEmpty(typeId, "" + page);
    });
    mRecyclerView.setAdapter(goodListAdapter);
  }

  @Override
  public void showError(String errorMsg, Throwable t) {
    dismissLoading();
    refresh.finishRefresh();
    refresh.finishLoadMore();
    // Example: page 3 fails and page returns to 2, so the next load-more retries 3. Page 1 is
    // never lowered.
    if (page > 1) {
      page--;
    }
    // Re-enables load-more so the user can retry after a failure.
    refresh.setNoMoreData(false);
    AppUtils.handleError(context, errorMsg, t);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_goods_type;
  }

}
