package com.selteza.biglion.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager whose own scrolling can be switched off, for lists nested in a
 * scrolling parent.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private final boolean isScrollEnabled;

    public CustomLinearLayoutManager(Context context) {
        this(context, true);
    }

    public CustomLinearLayoutManager(Context context, boolean isScrollEnabled) {
        super(context);
        this.isScrollEnabled = isScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
