package com.selteza.biglion.views.autoscrollrecycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A ticker: once resetAutoScroll() has run it moves on by one item every 3 s with a smooth scroll
 * (ScrollSpeedLinearLayoutManger sets its speed), and starts over from the first item at the end;
 * stop() ends it.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 3000;
    private boolean running;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (getAdapter() != null && getLayoutManager() instanceof LinearLayoutManager) {
                int next = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition() + 1;
                if (next < getAdapter().getItemCount()) {
                    smoothScrollToPosition(next);
                } else {
                    scrollToPosition(0);
                }
            }
            postDelayed(this, TIME_AUTO_POLL);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Goes back to the first item and (re)starts scrolling, e.g. after new data was set.
     */
    public void resetAutoScroll() {
        stop();
        scrollToPosition(0);
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
