package com.selteza.biglion.views.autoscrollrecycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ticker: once resetAutoScroll() has run it keeps creeping along its list, 2 px every 16 ms,
 * and starts over from the first item at the end; stop() ends it.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (getAdapter() != null && getAdapter().getItemCount() > 0) {
                if (canScrollVertically(1) || canScrollHorizontally(1)) {
                    scrollBy(2, 2);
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
