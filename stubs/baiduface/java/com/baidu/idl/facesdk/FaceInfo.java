package com.baidu.idl.facesdk;

/**
 * Stand-in for the Baidu face SDK's FaceInfo: where a face is in the image, in pixels.
 */
public class FaceInfo {
    public int mCenter_x;
    public int mCenter_y;
    public int mWidth;

    public FaceInfo(int centerX, int centerY, int width) {
        mCenter_x = centerX;
        mCenter_y = centerY;
        mWidth = width;
    }
}
