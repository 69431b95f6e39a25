/*
 * Lists a product's evaluations for one evaluation level as a page in a CustomViewPager, fetching
 * them five at a time through the presenter with load-more paging. initData() sets up the list and
 * requests page 1 only once per instance, and each load-more increments pageNum before it
 * requests. dealEvaluate() fills or appends to the adapter and marks the end of data. showError()
 * steps pageNum back so the failed page is asked for again.
 */
package com.torranor.material.module.goods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torranor.material.R;
import com.torranor.material.app.shop.presenter.EvaluatePresenterImpl;
import com.torranor.material.app.shop.view.EvaluateView;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.module.goods.adapter.EvaluateAdapter;
import com.torranor.material.module.goods.view.CustomViewPager;
import com.torranor.material.network.bean.Evaluate;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateFragment extends BaseRVFragment<EvaluatePresenterImpl> implements EvaluateView {


  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.llEmpty)
  LinearLayout llEmpty;

  /**
   * Guards initData() so the list setup and the first request happen only once, even if initData()
   * runs again on this instance.
   */
  private boolean firstLoad = true;
  private EvaluateAdapter adapter;
  /**
   * The 1-based page to request. Only page 1 replaces the list; later pages append to it.
   */
  private int pageNum = 1;
  private CustomViewPager viewPager;
  private int position;
  private int goodsId;
  private int evalLevel;
  /**
   * The inflated view is kept and returned on every onCreateView() call, so the pager keeps the
   * same view for this position.
   */
  private View rootView2;


  /**
   * For the fragment manager, which re-creates the fragment with this after a restart; the position,
   * goods and level then come from the arguments, and the pager is the container.
   */
  public EvaluateFragment() {
  }

  /**
   * Also writes the values into the arguments, so the no-arg path in onCreateView() can restore
   * them.
   */
  public EvaluateFragment(CustomViewPager viewPager, int position, int goodsId, int evalLevel) {
    this.viewPager = viewPager;
    this.position = position;
    this.goodsId = goodsId;
    this.evalLevel = evalLevel;
    Bundle args = new Bundle();
    args.putInt("position", position);
    args.putInt("goodsId", goodsId);
    args.putInt("evalLevel", evalLevel);
    setArguments(args);
  }

  @Override
  public void complete() {
    dismissLoading();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_evaluate;
  }

  @Override
  public void configViews() {

  }

  @Override
  public void initData() {
    if (!firstLoad) {
      return;
    }
    firstLoad = false;
    // Pull-to-refresh is off, so only load-more drives paging.
    refresh.setEnableRefresh(false);
    //初始化recyclerView
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new EvaluateAdapter(context);
    recyclerView.setAdapter(adapter);
    presenter.loadEvaluates(pageNum, 5, goodsId, evalLevel);
    refresh.setOnLoadMoreListener(refreshLayout -> {
      // pageNum is incremented before the call, for example from 2 to 3, and showError() undoes
      // that if page 3 fails.
      presenter.loadEvaluates(++pageNum, 5, goodsId, evalLevel);
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A null pager means the no-arg constructor ran. The container must then be a CustomViewPager,
    // or the cast throws.
    if (ValueUtils.isNull(viewPager)) {
      viewPager = (CustomViewPager) container;
      position = getArguments().getInt("position");
      goodsId = getArguments().getInt("goodsId");
      evalLevel = getArguments().getInt("evalLevel");
    }
    if (ValueUtils.isNull(rootView2)) {
      rootView2 = super.onCreateView(inflater, container, savedInstanceState);
      // The view is handed to the pager only when it is first created.
      viewPager.setViewForPosition(rootView2, position);
    }
    return rootView2;
  }


  @Override
  public void showError(String message, Throwable throwable) {
    dismissLoading();
    refresh.finishLoadMore();
    // Keeps pageNum at 1 or above, so a failed first page stays at 1.
    if (pageNum > 1) {
      pageNum--;
    }
    AppUtils.handleError(context, message, throwable);
  }

  @Override
  public void dealEvaluate(Evaluate type) {
    refresh.finishRefresh();
    refresh.finishLoadMore();
    // A non-success code or a null data body on the first page shows the empty view and hides the list.
    if (ValueUtils.isEqual(NetworkConfig.successCode, type.getCode())) {
      Evaluate.DataBean data = type.getData();
      if (ValueUtils.isNotNull(data)) {
        //刷新
        if (pageNum == 1) {
          if (ValueUtils.isListNotEmpty(data.getList())) {
            setEmptyState(false);
            adapter.setData(data.getList());
            // Clears any earlier no-more-data state now that page 1 has results.
            refresh.setNoMoreData(false);
          } else {
            //没有结果
            setEmptyState(true);
          }
        } else {
          //加载更多
          adapter.appendData(data.getList());
        }
        //判断是否到底
        if (data.getTotalPage() != 0 && data.getPageNum() == data.getTotalPage()) {
          // This check uses the server's page numbers, not the local pageNum. For example, server
          // pageNum 3 with totalPage 3 stops load-more, and a totalPage of 0 never stops it.
          refresh.finishLoadMoreWithNoMoreData();
        }
      } else if (pageNum == 1) {
        setEmptyState(true);
      }
    } else {
      if (pageNum == 1) {
        setEmptyState(true);
      }
      // The server's message is shown for every non-success code, whichever page was requested.
      ToastUtils.getInstance().show(context, type.getMessage());
    }
  }


  @Override
  protected void injectComponent(AppComponent appComponent) {
    DaggerActivityComponent.builder()
        .setAppComponent(appComponent)
        .build().inject(this);
  }

  /**
   * Shows exactly one of the list and the empty view.
   */
  private void setEmptyState(boolean empty) {
    if (empty) {
      recyclerView.setVisibility(View.GONE);
      llEmpty.setVisibility(View.VISIBLE);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
      llEmpty.setVisibility(View.GONE);
    }
  }

}
