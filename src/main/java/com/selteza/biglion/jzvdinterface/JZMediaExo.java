/*
 * Adapts android.media.MediaPlayer to the JZMediaInterface that the Jzvd player drives. prepare
 * builds a fresh MediaPlayer on the current URL and prepares it asynchronously, and this object's
 * listener callbacks forward each event to jzvd. The prepared flag gates start, pause, seekTo and
 * the position and duration queries, which return 0 until onPrepared. The surface and the
 * requested speed live in fields, so they outlive one MediaPlayer and are applied to the next.
 */
package com.selteza.biglion.jzvdinterface;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.Surface;

import java.io.IOException;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Playback engine of the app's players, on android.media.MediaPlayer: plays the player's URL or
 * local path into its surface and reports prepared, completion and errors back to the player.
 * A speed chosen while not playing is applied when playback starts.
 */
public class JZMediaExo extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private MediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * Set only by onPrepared and cleared by release; a MediaPlayer is not in a playable state
     * before preparation, so every playback call checks this first.
     */
    private boolean prepared;
    /**
     * speed is the rate last asked for, playerSpeed the rate last pushed to the MediaPlayer; start
     * calls setPlaybackParams only when they differ. E.g. setSpeed(1.5f) while paused stores 1.5,
     * and the next start applies it and sets playerSpeed to 1.5.
     */
    private float speed = 1f;
    private float playerSpeed = 1f;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Frees any previous player first, which also clears prepared, so no state from the old
        // source carries over.
        release();
        mediaPlayer = new MediaPlayer();
        // A new MediaPlayer runs at normal rate, so a stored speed other than 1 counts as not yet
        // applied.
        playerSpeed = 1f;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(jzvd.jzDataSource.getCurrentUrl().toString());
            // The surface may arrive before or after prepare; setSurface covers the later case.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // Setup failures go through the same path as playback errors, so the player gets one
            // onError report either way.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        jzvd.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        jzvd.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        jzvd.onError(what, extra);
        // Returning true tells MediaPlayer the error is handled, so it does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void start() {
        if (prepared) {
            mediaPlayer.start();
            if (speed != playerSpeed) {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                playerSpeed = speed;
            }
        }
    }

    @Override
    public void pause() {
        if (prepared) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (prepared) {
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        // Only a playing player takes the new rate at once; otherwise start applies it later.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            playerSpeed = speed;
        }
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }
}
