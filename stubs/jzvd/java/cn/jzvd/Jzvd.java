package cn.jzvd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for JiaoZiVideoPlayer 7.0.x's Jzvd (7.0.1-7.0.4 are not served): the player view.
 * States as in 7.0.x (3 = playing). One player plays at a time (CURRENT_JZVD); fullscreen moves
 * the view into the window's decor view and back. The engine class given to setUp is created by
 * startVideo and draws into a TextureView in surface_container; progress ticks every 300 ms while
 * playing, and the position is kept per URL when a playing player is reset.
 */
public abstract class Jzvd extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener {
    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;
    public static final int STATE_ERROR = 7;
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;
    public static final int SCREEN_TINY = 2;

    public static boolean WIFI_TIP_DIALOG_SHOWED = false;
    public static Jzvd CURRENT_JZVD;
    private static Jzvd FULLSCREEN_JZVD;

    public int state = STATE_IDLE;
    public int screen = -1;
    public JZDataSource jzDataSource;
    public Class mediaInterfaceClass;
    public JZMediaInterface mediaInterface;
    public ImageView startButton, fullscreenButton;
    public SeekBar progressBar;
    public TextView currentTimeTextView, totalTimeTextView;
    public ViewGroup textureViewContainer, topContainer, bottomContainer;
    public TextureView textureView;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            postDelayed(this, 300);
            long position = mediaInterface.getCurrentPosition();
            long duration = mediaInterface.getDuration();
            onProgress((int) (position * 100 / (duration == 0 ? 1 : duration)), position, duration);
        }
    };

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    public void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        startButton = findViewById(R.id.start);
        fullscreenButton = findViewById(R.id.fullscreen);
        progressBar = findViewById(R.id.bottom_seek_progress);
        currentTimeTextView = findViewById(R.id.current);
        totalTimeTextView = findViewById(R.id.total);
        bottomContainer = findViewById(R.id.layout_bottom);
        textureViewContainer = findViewById(R.id.surface_container);
        topContainer = findViewById(R.id.layout_top);
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        progressBar.setOnTouchListener(this);
        textureViewContainer.setOnClickListener(this);
        textureViewContainer.setOnTouchListener(this);
    }

    public void setUp(String url, String title, int screen) {
        setUp(new JZDataSource(url, title), screen);
    }

    public void setUp(JZDataSource jzDataSource, int screen) {
        // The player keeps whatever engine class it already holds, which is null until one is
        // given. JiaoZiVideoPlayer 7.0.x falls back to its MediaPlayer-based JZMediaSystem here.
        setUp(jzDataSource, screen, mediaInterfaceClass);
    }

    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        this.jzDataSource = jzDataSource;
        this.screen = screen;
        this.mediaInterfaceClass = mediaInterfaceClass;
        onStateNormal();
    }

    /**
     * Stops whichever other player plays, creates the engine and prepares the current URL.
     */
    public void startVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        // Unlike JiaoZiVideoPlayer 7.0.x, starting here neither requests audio focus nor keeps the
        // screen on, and reset gives neither back.
        try {
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        textureViewContainer.removeView(textureView);
        // A plain TextureView fills the whole container, so the picture stretches to the view.
        // JiaoZiVideoPlayer 7.0.x uses its own texture view, which measures itself to keep the
        // video's aspect ratio.
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(mediaInterface);
        textureViewContainer.addView(textureView, 0, new ViewGroup.LayoutParams(-1, -1));
        onStatePreparing();
        mediaInterface.prepare();
    }

    /**
     * Engine callback: resumes from the saved position and plays.
     */
    public void onPrepared() {
        long position = JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
        if (position != 0) {
            mediaInterface.seekTo(position);
        }
        mediaInterface.start();
        onStatePlaying();
    }

    /**
     * Engine callback: a finished URL starts from the beginning next time.
     */
    public void onCompletion() {
        onStateAutoComplete();
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
    }

    /**
     * Every error code ends playback here. JiaoZiVideoPlayer 7.0.x ignores a few what and extra
     * codes (38, -38 and -19) before it goes to the error state.
     */
    public void onError(int what, int extra) {
        onStateError();
    }

    public void setState(int state) {
        switch (state) {
            case STATE_NORMAL:
                onStateNormal();
                break;
            case STATE_PREPARING:
                onStatePreparing();
                break;
            case STATE_PLAYING:
                onStatePlaying();
                break;
            case STATE_PAUSE:
                onStatePause();
                break;
            case STATE_ERROR:
                onStateError();
                break;
            case STATE_AUTO_COMPLETE:
                onStateAutoComplete();
                break;
            default:
                this.state = state;
        }
    }

    public void onStateNormal() {
        state = STATE_NORMAL;
        removeCallbacks(progressTick);
        if (mediaInterface != null) {
            mediaInterface.release();
        }
    }

    public void onStatePreparing() {
        state = STATE_PREPARING;
        progressBar.setProgress(0);
        currentTimeTextView.setText(JZUtils.stringForTime(0));
        totalTimeTextView.setText(JZUtils.stringForTime(0));
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
        removeCallbacks(progressTick);
        post(progressTick);
    }

    public void onStatePause() {
        state = STATE_PAUSE;
        removeCallbacks(progressTick);
    }

    public void onStateError() {
        state = STATE_ERROR;
        removeCallbacks(progressTick);
        if (mediaInterface != null) {
            mediaInterface.release();
        }
    }

    public void onStateAutoComplete() {
        state = STATE_AUTO_COMPLETE;
        removeCallbacks(progressTick);
        progressBar.setProgress(100);
        currentTimeTextView.setText(totalTimeTextView.getText());
    }

    public void onProgress(int progress, long position, long duration) {
        if (progress != 0) {
            progressBar.setProgress(progress);
        }
        if (position != 0) {
            currentTimeTextView.setText(JZUtils.stringForTime(position));
        }
        totalTimeTextView.setText(JZUtils.stringForTime(duration));
    }

    /**
     * Stops playback (keeping the position of a playing URL) and drops the surface.
     */
    public void reset() {
        if ((state == STATE_PLAYING || state == STATE_PAUSE) && mediaInterface != null) {
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), mediaInterface.getCurrentPosition());
        }
        onStateNormal();
        textureViewContainer.removeView(textureView);
        textureView = null;
    }

    public static void resetAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
            CURRENT_JZVD = null;
        }
    }

    /**
     * Leaves fullscreen; true when there was a fullscreen player to leave.
     */
    public static boolean backPress() {
        if (FULLSCREEN_JZVD == null) {
            return false;
        }
        FULLSCREEN_JZVD.gotoScreenNormal();
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), "没有可播放的地址", Toast.LENGTH_SHORT).show();
                return;
            }
            if (state == STATE_NORMAL) {
                String url = jzDataSource.getCurrentUrl().toString();
                if (!url.startsWith("file") && !url.startsWith("/")
                        && !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                startVideo();
            } else if (state == STATE_PLAYING) {
                mediaInterface.pause();
                onStatePause();
            } else if (state == STATE_PAUSE) {
                mediaInterface.start();
                onStatePlaying();
            } else if (state == STATE_AUTO_COMPLETE || state == STATE_ERROR) {
                startVideo();
            }
        } else if (id == R.id.fullscreen && state != STATE_AUTO_COMPLETE) {
            if (screen == SCREEN_FULLSCREEN) {
                backPress();
            } else {
                gotoScreenFullscreen();
            }
        }
    }

    /**
     * Asks before playing over a metered network; continuing plays and stops asking.
     */
    public void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("当前不是WiFi网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", (dialog, which) -> {
                    WIFI_TIP_DIALOG_SHOWED = true;
                    startVideo();
                })
                .setNegativeButton("停止播放", null)
                .show();
    }

    public void gotoScreenFullscreen() {
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        // While fullscreen, nothing takes the player's place in its old parent, and the status and
        // navigation bars stay shown. JiaoZiVideoPlayer 7.0.x puts a copy of the player in that
        // place and hides both bars.
        normalParent.removeView(this);
        Activity activity = activity();
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new FrameLayout.LayoutParams(-1, -1));
        FULLSCREEN_JZVD = this;
        setScreenFullscreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void gotoScreenNormal() {
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        FULLSCREEN_JZVD = null;
        setScreenNormal();
        activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public void setScreenNormal() {
        screen = SCREEN_NORMAL;
    }

    public void setScreenFullscreen() {
        screen = SCREEN_FULLSCREEN;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        removeCallbacks(progressTick);
    }

    /**
     * A drag seeks to that percent of the duration.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            mediaInterface.seekTo(seekBar.getProgress() * mediaInterface.getDuration() / 100);
        }
        if (state == STATE_PLAYING) {
            post(progressTick);
        }
    }
}
