package com.selteza.biglion.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose own vertical scrolling follows the flag, so grids inside scrolling
 * parents don't scroll themselves.
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    private final boolean isScrollEnabled;

    public CustomGridLayoutManager(Context context, int spanCount, boolean isScrollEnabled) {
        super(context, spanCount);
        this.isScrollEnabled = isScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
