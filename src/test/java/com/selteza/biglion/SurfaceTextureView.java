package com.selteza.biglion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/**
 * Test-only shadow: Robolectric gives a TextureView no surface, so lockCanvas answers null and a
 * screen that draws on it drops each frame. Here it draws into a bitmap of the view's size, as the
 * device's surface would take it.
 */
@Implements(TextureView.class)
public class SurfaceTextureView extends ShadowView {

    @Implementation
    protected Canvas lockCanvas() {
        return new Canvas(Bitmap.createBitmap(360, 300, Bitmap.Config.ARGB_8888));
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas) {
    }
}
