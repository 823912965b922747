/*
 * Adapts ExoPlayer to Jzvd's media interface. The Jzvd view's prepare, start, pause, seek and
 * release calls map onto a SimpleExoPlayer. The player's Player.Listener callbacks are translated
 * back into the view's onPrepared, onCompletion, onError, onVideoSizeChanged and onSeekComplete.
 * The SAVED_SURFACE field holds the first texture so the video keeps drawing when the view
 * changes, and that first texture triggers prepare. A main-looper handler polls the buffered
 * percentage every 300 ms until release removes the poll or clears the player.
 */
package com.qualelin.study.util.video;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Jzvd's media engine on ExoPlayer. The player runs on the main thread and reports its state
 * changes to the Jzvd view.
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {

    private SimpleExoPlayer simpleExoPlayer;
    /**
     * prepared makes onPrepared fire once per prepare, since the player returns to STATE_READY
     * after each buffering or seek.
     */
    private boolean prepared;
    private Runnable bufferUpdate;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Dropping any previous player and its buffer poll first lets prepare run again without
        // leaving two players or two polls behind.
        release();
        // Both handler fields point at the main looper, so the buffer poll and anything posted
        // through mMediaHandler run on the main thread.
        handler = new Handler(Looper.getMainLooper());
        mMediaHandler = handler;
        prepared = false;
        simpleExoPlayer = new SimpleExoPlayer.Builder(jzvd.getContext()).build();
        simpleExoPlayer.addListener(this);
        simpleExoPlayer.setMediaItem(MediaItem.fromUri(jzvd.jzDataSource.getCurrentUrl().toString()));
        // With looping set, the one item repeats without end, so STATE_ENDED and onCompletion are
        // not reached.
        simpleExoPlayer.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        // On the first call, from onSurfaceTextureAvailable, the texture has just been saved; a
        // later prepare reuses it.
        if (SAVED_SURFACE != null) {
            simpleExoPlayer.setVideoSurface(new Surface(SAVED_SURFACE));
        }
        simpleExoPlayer.prepare();
        simpleExoPlayer.setPlayWhenReady(true);
        bufferUpdate = new Runnable() {
            @Override
            public void run() {
                // The null check stops the poll once release has cleared the player, even if a run
                // was already queued.
                if (simpleExoPlayer != null) {
                    jzvd.setBufferProgress(simpleExoPlayer.getBufferedPercentage());
                    handler.postDelayed(this, 300);
                }
            }
        };
        handler.post(bufferUpdate);
    }

    @Override
    public void start() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready request rather than actual output, so a player that is still
        // buffering counts as playing.
        return simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        if (handler != null && bufferUpdate != null) {
            handler.removeCallbacks(bufferUpdate);
        }
        if (simpleExoPlayer != null) {
            simpleExoPlayer.removeListener(this);
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return simpleExoPlayer == null ? 0 : simpleExoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return simpleExoPlayer == null ? 0 : simpleExoPlayer.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (simpleExoPlayer != null) {
            // ExoPlayer has a single volume, so left and right are averaged: 1.0 and 0.0 give 0.5.
            simpleExoPlayer.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (simpleExoPlayer != null) {
            // PlaybackParameters with only a speed keeps the pitch at 1, so the sound is not
            // shifted with the speed.
            simpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY && !prepared) {
            prepared = true;
            jzvd.onPrepared();
        } else if (state == Player.STATE_ENDED) {
            jzvd.onCompletion();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The same fixed pair is passed for every ExoPlayer error, so the cause does not reach the
        // view.
        jzvd.onError(1000, 1000);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // The width is scaled by the pixel aspect ratio so the view gets display proportions: a
        // 640x480 frame with ratio 1.5 becomes 960 by 480.
        jzvd.onVideoSizeChanged((int) (videoSize.width * videoSize.pixelWidthHeightRatio), videoSize.height);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only seeks report completion; other discontinuities, such as a loop restarting, are
        // ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            jzvd.onSeekComplete();
        }
    }

    /**
     * The first surface starts the player; a later one (e.g. after going full screen) shows the
     * saved surface again.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            // The view's current TextureView gets the saved texture, so the running player keeps
            // drawing into it without a new prepare.
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the texture alive after its view goes away, which the
        // saved-surface reuse depends on.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
