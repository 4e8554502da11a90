/*
 * A video player view that adds lock, crop, speed, close and crop-preview controls to JzvdStd.
 * Clicks go to a ClickCallback, progress goes to a ProgressCallback, and state changes go to an
 * OnStateChange as integer codes. The chosen playback speed is stored and reapplied every time
 * playback enters the playing state. While locked, surface touches only toggle the controls. Crop
 * and lock are shown only in fullscreen, which setScreenNormal and setScreenFullscreen track in
 * isScreenFull.
 */
package com.selteza.biglion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.selteza.biglion.R;
import com.selteza.biglion.jzvdinterface.JZMediaExo;

import java.io.File;

public class JzvdStdShowShareButtonAfterFullscreen extends JzvdStd {
    public ImageView lock, crop;
    public ImageView cropImage;

    public JzvdStdShowShareButtonAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdShowShareButtonAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView tvSpeed, close;
    boolean isLock = false;
    /**
     * Playback rate, applied through mediaInterface and shown as a label such as "1.5X".
     */
    float speed = 1.0f;
    private boolean isShowClose = false;

    /**
     * close is looked up in init, so this only works after construction has run init.
     */
    public void setShowClose(boolean showClose) {
        isShowClose = showClose;
        if (isShowClose) {
            close.setVisibility(VISIBLE);
        } else {
            close.setVisibility(GONE);
        }
    }

    private boolean cancrop = false;

    public void setUp(String url, String title) {
        this.setUp(new JZDataSource(url, title), SCREEN_NORMAL);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen, JZMediaExo.class);
        titleTextView.setVisibility(INVISIBLE);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        lock = findViewById(R.id.lock);
        crop = findViewById(R.id.crop);
        tvSpeed = findViewById(R.id.tv_speed);
        cropImage = findViewById(R.id.cropImage);
        cropImage.setOnClickListener(this);
        lock.setOnClickListener(this);
        crop.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_with_share_button;
    }

    @Override
    public void onClick(View v) {
        // The library handles the click first; the custom views are checked afterwards.
        super.onClick(v);
        if (v.getId() == R.id.crop) {
            if (clickCallback != null)
                clickCallback.crop();

        } else if (v.getId() == R.id.lock) {
            isLock = !isLock;
            lock.setImageResource(isLock ? R.mipmap.lock : R.mipmap.unlock);
            if (clickCallback != null)
                clickCallback.lock(isLock);
        } else if (v.getId() == R.id.tv_speed) {
            if (clickCallback != null)
                clickCallback.speed();
        } else if (v.getId() == R.id.cropImage) {
            // Passes the file stored by showCropImage, then hides the preview.
            clickCallback.cropImage(cropFile);
            cropImage.setVisibility(GONE);
        } else if (v.getId() == R.id.close) {
            // stop playback if it is playing
            if (state == 3) {
                setState(STATE_IDLE);
                resetAllVideos();
            }
            if (clickCallback != null)
                clickCallback.close();
        }
    }

    @Override
    public void startVideo() {
        // The stored speed is pushed to the media engine only when state is 3, before the library
        // starts the video.
        if (mediaInterface != null && state == 3) {
            mediaInterface.setSpeed(speed);
        }
        super.startVideo();
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // The close button reappears in normal mode only if setShowClose(true) was called;
        // fullscreen always hides it.
        if (isShowClose) {
            close.setVisibility(VISIBLE);
        }
        isScreenFull = false;
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        close.setVisibility(GONE);
        isScreenFull = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v.getId() == R.id.surface_container){
            if(event.getAction() == MotionEvent.ACTION_DOWN){
               // 如果锁住了先显示图标
                if(isLock){
                    onClickUiToggle();
                }
            }
            // While locked, the library's touch handling for the surface is skipped entirely.
            if(isLock)
                return false;
            else
                return super.onTouch(v,event);
        }  else {
            return super.onTouch(v,event);
        }
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    ClickCallback clickCallback;

    @Override
    public void onProgress(int progress, long position, long duration) {
        // The callback sees the values before the library updates its own progress UI.
        if (progressCallback != null)
            progressCallback.onProgress(progress, position, duration);
        super.onProgress(progress, position, duration);
    }

    ProgressCallback progressCallback;

    public void addProgressCallback(ProgressCallback currentStartTimeCallback) {
        this.progressCallback = currentStartTimeCallback;
    }

    public void seekToPosition(long position) {
        mediaInterface.seekTo(position);
    }

    public void setCancrop(boolean cancrop) {
        this.cancrop = cancrop;

    }

    File cropFile;

    public void showCropImage(File file) {
        cropFile = file;
        cropImage.setVisibility(VISIBLE);
        Glide.with(getContext()).load(cropFile).into(cropImage);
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
        // Reapplying the speed on each entry into playing keeps a rate chosen earlier, and it
        // refreshes the label.
        mediaInterface.setSpeed(speed);
        tvSpeed.setText(speed + "X");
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
        // The callback receives 6 before teardown; fullscreen exits through backPress instead of
        // the library's completion handling, and reset runs in both cases.
        if (stateCallback != null)
            stateCallback.nowState(6);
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

    public void hiddSpeed() {
        tvSpeed.setVisibility(GONE);
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // Outside state 3 the speed is only stored; for example, setSpeed(1.5f) while paused
        // leaves the label unchanged until onStatePlaying applies it and shows "1.5X".
        if (mediaInterface != null && state == 3) {
            mediaInterface.setSpeed(speed);
            tvSpeed.setText(speed + "X");
        }
    }

    @Override
    public void dissmissControlView() {
        if (state != STATE_NORMAL
                && state != STATE_ERROR
                && state != STATE_AUTO_COMPLETE) {
            // Hides the controls on the UI thread, including crop and lock, but keeps the thin
            // bottom progress bar visible unless the screen is tiny.
            post(() -> {
                bottomContainer.setVisibility(INVISIBLE);
                topContainer.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                crop.setVisibility(INVISIBLE);
                lock.setVisibility(INVISIBLE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                if (screen != SCREEN_TINY) {
                    bottomProgressBar.setVisibility(VISIBLE);
                }
            });
        }
    }

    boolean isScreenFull = false;

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        // Crop and lock flip between INVISIBLE and VISIBLE, but they become visible only in
        // fullscreen; a view that is GONE is left as it is.
        if (crop.getVisibility() == INVISIBLE) {
            if (isScreenFull) {
                crop.setVisibility(VISIBLE);
            }
        } else {
            if (crop.getVisibility() == VISIBLE) {
                crop.setVisibility(INVISIBLE);
            }
        }
        if (lock.getVisibility() == INVISIBLE) {
            if (isScreenFull) {
                lock.setVisibility(VISIBLE);
            }
        } else {
            if (lock.getVisibility() == VISIBLE) {
                lock.setVisibility(INVISIBLE);
            }
        }
    }

    public interface ProgressCallback {
        void onProgress(int progress, long position, long duration);
    }

    public interface OnStateChange {

        void nowState(int state);
    }

    public interface ClickCallback {
        void crop();

        void lock(boolean isLock);

        void speed();

        void cropImage(File file);

        void close();
    }
}
