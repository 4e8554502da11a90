/*
 * A video player view on UiJzvdStd that plays through JZMediaExo. It forwards progress to a
 * ProgressCallback, and state and screen-mode changes to an OnStateChange. Each state hook runs
 * the library first, then reports a code: 0 normal, 1 preparing, 3 playing, 5 pause, 7 error.
 * Auto-complete reports 6 before teardown. setScreenNormal and setScreenFullscreen report false or
 * true through ScreenChange after the library switches mode.
 */
package com.selteza.biglion.views;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZDataSource;

import com.selteza.biglion.jzvdinterface.JZMediaExo;

public class MyJzvdStd extends UiJzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        this.setUp(new JZDataSource(url, title), SCREEN_NORMAL);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        // Both setUp overloads end here, so the media engine is always JZMediaExo.
        super.setUp(jzDataSource, screen, JZMediaExo.class);
        titleTextView.setVisibility(INVISIBLE);
    }

    public void seekToPosition(long position) {
        // Calls straight into the media engine; the caller supplies the position in the engine's
        // units.
        mediaInterface.seekTo(position);

    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // The callback runs before the library updates its own progress display.
        if (callback != null)
            callback.onProgress(progress, position, duration);
        super.onProgress(progress, position, duration);
    }

    ProgressCallback callback;

    public void addProgressCallback(ProgressCallback currentProgress) {
        this.callback = currentProgress;
    }


    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (stateCallback != null)
            stateCallback.nowState(0);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (stateCallback != null)
            stateCallback.nowState(1);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (stateCallback != null)
            stateCallback.nowState(3);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (stateCallback != null)
            stateCallback.nowState(5);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (stateCallback != null)
            stateCallback.nowState(7);
    }

    @Override
    public void onStateAutoComplete() {
        // Reported before teardown so the listener sees completion while the view still holds its
        // data.
        if (stateCallback != null)
            stateCallback.nowState(6);
        // Fullscreen leaves through backPress instead of the library's completion UI; reset
        // follows in both cases.
        if (screen == SCREEN_FULLSCREEN) {
            backPress();
        } else {
            super.onStateAutoComplete();
        }
        reset();
    }

    OnStateChange stateCallback;

    public void setStateCallback(OnStateChange stateCallback) {
        this.stateCallback = stateCallback;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Sent after super so the listener observes the new mode already in place.
        if (stateCallback != null) {
            stateCallback.ScreenChange(false);
        }

    }

    public boolean isFullScreen = false;

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (stateCallback != null) {
            stateCallback.ScreenChange(true);
        }
    }

    public interface ProgressCallback {
        void onProgress(int progress, long position, long duration);
    }


    public interface OnStateChange {
        void ScreenChange(boolean isFull);

        void nowState(int state);
    }
}
