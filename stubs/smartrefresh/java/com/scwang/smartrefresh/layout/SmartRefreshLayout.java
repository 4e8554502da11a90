/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), which no registry serves: a
 * layout around one content view. Pulling down while the content is at its top fires onRefresh,
 * pulling up at its bottom fires onLoadMore (when enabled and not out of data); a small spinner
 * shows at the top or bottom until finishRefresh / finishLoadMore. autoRefresh fires onRefresh as
 * the library does; autoLoadMore is the pull-up's entry point. Only the members this app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private OnRefreshListener refreshListener;
    private SimpleMultiPurposeListener multiPurposeListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int size = SmartUtil.dp2px(36);
        addView(header, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(footer, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Load-more here only follows a pull-up, never the scroll reaching the end by itself. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    /** Shows the header and fires onRefresh; false when refresh is off or already running. */
    public boolean autoRefresh() {
        if (!autoRefreshAnimationOnly()) return false;
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
                if (multiPurposeListener != null) multiPurposeListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    /** Shows the header without firing onRefresh. */
    public boolean autoRefreshAnimationOnly() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        header.setVisibility(VISIBLE);
        return true;
    }

    /** Shows the footer and fires onLoadMore; false when load-more is off, running or out of data. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) return false;
        loading = true;
        footer.setVisibility(VISIBLE);
        if (multiPurposeListener != null) multiPurposeListener.onLoadMore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        later(delayed, new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                header.setVisibility(GONE);
            }
        });
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        later(delayed, new Runnable() {
            @Override
            public void run() {
                loading = false;
                footer.setVisibility(GONE);
            }
        });
        return this;
    }

    private void later(int delayed, Runnable action) {
        if (delayed > 0) {
            postDelayed(action, delayed);
        } else {
            action.run();
        }
    }

    /** Ends loading; further pull-ups load nothing until resetNoMoreData. */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    public SmartRefreshLayout closeHeaderOrFooter() {
        finishRefresh();
        return finishLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            View content = getChildAt(0);
            boolean wanted = dy > 0 ? enableRefresh : enableLoadMore && !noMoreData;
            return wanted && content != null && Math.abs(dy) > touchSlop && !content.canScrollVertically(dy > 0 ? -1 : 1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy > SmartUtil.dp2px(60)) {
                autoRefresh();
            } else if (dy < -SmartUtil.dp2px(60)) {
                autoLoadMore();
            }
        }
        return true;
    }
}
