/*
 * Stand-in for SmartRefreshLayout 1.1's listener.SimpleMultiPurposeListener, which no registry
 * serves: refresh and load-more callbacks with empty bodies, for overriding.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnRefreshListener {

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}
