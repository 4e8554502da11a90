package com.baidu.aip.face;

import android.graphics.RectF;

/**
 * Stand-in for the Baidu face SDK's DetectRegionProcessor: the part of the frame in which faces
 * are looked for. Frames are used whole here, so the region is not applied.
 */
public class DetectRegionProcessor {

    public void setDetectedRect(RectF rect) {
    }
}
