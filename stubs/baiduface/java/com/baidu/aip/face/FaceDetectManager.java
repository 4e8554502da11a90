package com.baidu.aip.face;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.aip.ImageFrame;
import com.baidu.idl.facesdk.FaceInfo;

/**
 * Stand-in for the Baidu face SDK's FaceDetectManager (face detection is not rebuilt): while
 * started, each frame from its image source is taken as one face filling the frame's centre
 * square and goes to the detect and track listeners; it finds no face by itself.
 */
public class FaceDetectManager {
    private CameraImageSource imageSource;
    private OnFaceDetectListener onFaceDetectListener;
    private FaceFilter.OnTrackListener onTrackListener;
    private boolean started;

    public interface OnFaceDetectListener {
        void onDetectFace(int status, FaceInfo[] infos, ImageFrame imageFrame);
    }

    public FaceDetectManager(Context context) {
    }

    public void setImageSource(CameraImageSource imageSource) {
        this.imageSource = imageSource;
        imageSource.manager = this;
    }

    /**
     * Frames are used whole here, so there is no region to cut out.
     */
    public void addPreProcessor(DetectRegionProcessor processor) {
    }

    public void setOnFaceDetectListener(OnFaceDetectListener listener) {
        onFaceDetectListener = listener;
    }

    public void setOnTrackListener(FaceFilter.OnTrackListener listener) {
        onTrackListener = listener;
    }

    public void start() {
        started = true;
        imageSource.start();
    }

    public void stop() {
        started = false;
    }

    void onFrame(Bitmap picture) {
        if (!started) {
            return;
        }
        FaceInfo info = new FaceInfo(picture.getWidth() / 2, picture.getHeight() / 2,
                Math.min(picture.getWidth(), picture.getHeight()));
        if (onFaceDetectListener != null) {
            onFaceDetectListener.onDetectFace(0, new FaceInfo[]{info}, new ImageFrame());
        }
        if (onTrackListener != null) {
            onTrackListener.onTrack(new FaceFilter.TrackedModel(info, picture));
        }
    }
}
