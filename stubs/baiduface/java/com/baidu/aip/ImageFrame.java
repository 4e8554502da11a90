package com.baidu.aip;

/**
 * Stand-in for the Baidu face SDK's ImageFrame: one camera frame. Frames are not pooled here, so
 * retain() has nothing to count.
 */
public class ImageFrame {

    public void retain() {
    }
}
