/*
 * Stand-in for SmartRefreshLayout 1.1's api.RefreshLayout, which no registry serves: what the
 * refresh callbacks may call on the layout that fired them.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout resetNoMoreData();
}
