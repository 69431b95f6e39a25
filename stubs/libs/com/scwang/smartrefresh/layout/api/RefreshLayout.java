// Small stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which no package registry here serves; written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/** What the refresh and load-more listeners receive. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean autoRefresh();

    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
