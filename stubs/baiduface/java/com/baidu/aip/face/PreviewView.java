package com.baidu.aip.face;

import android.graphics.RectF;

/**
 * Stand-in for the Baidu face SDK's PreviewView: where camera frames are shown.
 */
public interface PreviewView {

    enum ScaleType {
        FIT_WIDTH, FIT_HEIGHT
    }

    void setScaleType(ScaleType scaleType);

    /**
     * Maps a rectangle in frame pixels to view pixels, in place.
     */
    void mapFromOriginalRect(RectF rect);
}
