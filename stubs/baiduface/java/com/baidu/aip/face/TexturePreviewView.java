package com.baidu.aip.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the Baidu face SDK's preview view (the camera is a device, not rebuilt): there is
 * no camera here, so it shows what showFrame is handed, as the camera would show a frame, and
 * passes that frame on to its CameraImageSource.
 */
public class TexturePreviewView extends FrameLayout implements PreviewView {
    private final ImageView image;
    private ScaleType scaleType = ScaleType.FIT_WIDTH;
    private int frameWidth;
    private int frameHeight;
    CameraImageSource source;

    public TexturePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.MATRIX);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A camera frame: shown scaled to the view and handed on for face tracking.
     */
    public void showFrame(Bitmap picture) {
        frameWidth = picture.getWidth();
        frameHeight = picture.getHeight();
        image.setImageBitmap(picture);
        image.setImageMatrix(frameToView());
        if (source != null) {
            source.onFrame(picture);
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public void mapFromOriginalRect(RectF rect) {
        frameToView().mapRect(rect);
    }

    private Matrix frameToView() {
        float scale = scaleType == ScaleType.FIT_HEIGHT
                ? (float) getHeight() / frameHeight : (float) getWidth() / frameWidth;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return matrix;
    }
}
