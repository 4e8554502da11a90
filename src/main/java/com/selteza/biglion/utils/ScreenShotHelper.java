/*
 * Turns the result of a screen-capture permission request into a MediaProjection. It then mirrors
 * the screen into a one-image ImageReader through a virtual display sized to the activity's
 * display metrics. The first frame to arrive is copied into a Bitmap, after which the reader,
 * display and projection are all released, so a helper takes one picture and startScreenShot works
 * only once. The listener runs on the main thread.
 */
package com.selteza.biglion.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.nio.ByteBuffer;

/**
 * Captures the screen once through MediaProjection and hands the picture to the listener.
 */
public class ScreenShotHelper {

    public interface OnScreenShotListener {
        void onFinish(Bitmap bitmap);
    }

    private final Activity activity;
    private final OnScreenShotListener listener;
    private final MediaProjection mediaProjection;

    public ScreenShotHelper(Activity activity, int resultCode, Intent data, OnScreenShotListener listener) {
        this.activity = activity;
        this.listener = listener;
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Null when the user declined capture; startScreenShot then does nothing.
        mediaProjection = manager.getMediaProjection(resultCode, data);
    }

    public void startScreenShot() {
        if (mediaProjection == null) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // A capacity of 1 is enough because only the latest frame is read.
        ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
        VirtualDisplay display = mediaProjection.createVirtualDisplay("screen-shot", width, height,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        reader.setOnImageAvailableListener(r -> {
            Image image = r.acquireLatestImage();
            if (image == null) {
                return;
            }
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            // Rows can be padded beyond the visible width, and rowStride / pixelStride gives the
            // padded row length in pixels. E.g. a screen 1080 px wide with a 4352-byte stride at 4
            // bytes per pixel gives 1088. The bitmap is made 1088 wide to match the buffer layout
            // and then cropped to 1080.
            int rowPixels = plane.getRowStride() / plane.getPixelStride();
            Bitmap padded = Bitmap.createBitmap(rowPixels, height, Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(buffer);
            Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
            image.close();
            // Unregistering before closing keeps a later frame from running this callback again on
            // a closed reader.
            r.setOnImageAvailableListener(null, null);
            display.release();
            reader.close();
            mediaProjection.stop();
            listener.onFinish(bitmap);
        }, new Handler(Looper.getMainLooper()));
    }
}
