/*
 * An audio player view built on JzvdStd. It uses its own layout and always plays through
 * JZMediaExo. init wires the speed, back-15, ahead-15, close and play/pause views to onClick.
 * onProgress caches the position and duration that the skip buttons clamp against. Each state hook
 * refreshes the play/pause image through changeIcon. Speed and close clicks are forwarded to a
 * ClickCallback supplied by the host.
 */
package com.selteza.biglion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.selteza.biglion.R;
import com.selteza.biglion.jzvdinterface.JZMediaExo;

public class JzvdStdMp3 extends JzvdStd {
    public CustomTextView tvSpeed, back15, ahead15, close;
    public int progress;
    /**
     * Last position and duration reported by onProgress, in the same unit as the 15000 step the
     * skip buttons add or subtract.
     */
    public long position;
    public long duration;
    ImageView mystart;

    public JzvdStdMp3(Context context) {
        super(context);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        this.setUp(new JZDataSource(url, title), SCREEN_NORMAL);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        // Both setUp overloads end here, so the caller can't choose another media engine.
        super.setUp(jzDataSource, screen, JZMediaExo.class);
        titleTextView.setVisibility(INVISIBLE);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        tvSpeed = findViewById(R.id.tv_speed);
        tvSpeed.setOnClickListener(this);
        back15 = findViewById(R.id.back15);
        back15.setOnClickListener(this);
        ahead15 = findViewById(R.id.ahead15);
        ahead15.setOnClickListener(this);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        // mystart is a separate play/pause image whose clicks are routed to the library's
        // startButton.
        mystart = findViewById(R.id.mystart);
        mystart.setOnClickListener(this);

    }

    private boolean isShowClose = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_speed) {
            if (clickCallback != null)
                clickCallback.speed();
        } else if (v.getId() == R.id.back15) {
            // only seek while playing
            if (state != 3) {
                return;
            }
            // Seeks to 0 instead of a negative time; for example, position 10000 gives -5000, so
            // the seek goes to 0.
            long seek = position - 15000L;
            Log.e("seek15", seek + "");
            if (seek > 0) {
                mediaInterface.seekTo(seek);
            } else {
                mediaInterface.seekTo(0);
            }
        } else if (v.getId() == R.id.ahead15) {
            if (state != 3) {
                return;
            }
            long seek = position + 15000L;
            Log.e("seek15", seek + "");
            // Clamped to the end; for example, position 170000 and duration 180000 give 185000, so
            // the seek goes to 180000.
            if (seek > duration) {
                mediaInterface.seekTo(duration);
            } else {
                mediaInterface.seekTo(seek);
            }

        } else if (v.getId() == R.id.close) {
            // Playback is torn down only in state 3; in any other state the click just notifies
            // the callback.
            if (state == 3) {
                setState(STATE_IDLE);
                onStateNormal();
                JzvdStd.resetAllVideos();
            }
            if (clickCallback != null)
                clickCallback.close();
        } else if (v.getId() == R.id.mystart) {
            // Delegating to startButton reuses the library's own start/pause handling, whose state
            // hooks then update this image.
            startButton.performClick();
        }
        // Runs after the branches for every clicked view, so the library still handles its own
        // buttons.
        super.onClick(v);
    }

    public void setShowClose(boolean showClose) {
        isShowClose = showClose;
    }


    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    ClickCallback clickCallback;

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        this.progress = progress;
        this.position = position;
        this.duration = duration;
        Log.e("progress", progress + "");
        Log.e("position", position + "");
        Log.e("duration", duration + "");
    }

    public void hiddSpeed() {
        tvSpeed.setVisibility(GONE);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        // The requested visibilities are ignored; every state shows the same fixed set of
        // controls.
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        loadingProgressBar.setVisibility(GONE);
        thumbImageView.setVisibility(GONE);
        bottomProgressBar.setVisibility(VISIBLE);
        mRetryLayout.setVisibility(GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.bottom_seek_progress) {
            // Returning false in every case leaves the seek bar to handle the touch itself; this
            // block only pauses or restarts the auto-hide timer around a drag.
            if (state != 3)
                return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelDismissControlViewTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();

                    break;
            }
        }
        return false;
    }

    public int getLayoutId() {
        return R.layout.jzaudio_mp3;
    }


    void changeIcon() {
        Log.e("state", state + "");
        // Shows the pause image while state is 3 or preparing, and the play image otherwise.
        if (state == 3 || state == STATE_PREPARING) {
            mystart.setImageResource(R.mipmap.pause);
        } else {
            mystart.setImageResource(R.mipmap.icon_mp3_play);
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        changeIcon();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        changeIcon();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        changeIcon();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        changeIcon();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        changeIcon();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        changeIcon();
    }

    public interface ClickCallback {
        void speed();

        void close();
    }
}
