package decoder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.player.FxPlayer;
import app.settings.labels.PlaybackState.PlaybackStatus;

import tv.renlera.medialibrary.FFSurfaceView;

/**
 * Stand-in for the app's video decoder threads (hardware MediaCodec, FFmpeg, or none for audio),
 * which need a device and the native library. This thread serves the frame times of the stream
 * instead of decoded frames, paced by the player's clock and speed: it waits on itself while the
 * player is paused, takes seeks, reports each frame's time to the player, loops over the player's
 * A-B range, and marks the stream complete at its end.
 */
public abstract class VideoDecoder extends Thread {
    protected final FxPlayer player;
    protected FFSurfaceView.RenderMode renderMode = FFSurfaceView.RenderMode.NORMAL;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean released = false;
    private volatile boolean finished = false;
    private volatile long pendingSeek = -1L;

    protected VideoDecoder(FxPlayer player) {
        super("VideoDecoder");
        this.player = player;
    }

    /** Opens the stream for the view; false when this decoder cannot play it there. */
    public abstract boolean init(View renderView);

    /** The time in microseconds of the next frame, or -1 at the end of the stream. */
    protected abstract long nextFrame();

    protected abstract void seekSource(long positionUs);

    protected void render(long timestampUs) {
    }

    protected void close() {
    }

    /** Hands the stream's length, frame rate and size to the player, as a decoder does once open. */
    protected final void reportFormat(long durationUs, double frameRate, int width, int height) {
        player.setVolume(durationUs);
        player.setRate(frameRate);
        player.setStartTime(0L);
        if (width > 0 && height > 0) {
            mainHandler.post(() -> player.onVideoSizeChanged(width, height, 0, false));
        }
    }

    public void seekTo(long positionUs) {
        pendingSeek = positionUs;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setRenderMode(FFSurfaceView.RenderMode mode) {
        renderMode = mode;
    }

    public void release() {
        released = true;
        interrupt();
    }

    private boolean isRunning(boolean seeking) {
        PlaybackStatus state = player.getState();
        return seeking || state == PlaybackStatus.PLAY || state == PlaybackStatus.SEEKING || state == PlaybackStatus.SEEKING_PAUSE;
    }

    @Override
    public void run() {
        long base = -1L;
        boolean seeking = false;
        while (!released) {
            long seek = pendingSeek;
            if (seek >= 0) {
                pendingSeek = -1L;
                player.setCoreState(PlaybackStatus.SEEK);
                seekSource(seek);
                player.setLastSeek(seek / 1_000_000L);
                base = -1L;
                seeking = true;
            }
            try {
                if (!isRunning(seeking)) {
                    synchronized (this) {
                        long pausedAt = System.currentTimeMillis();
                        if (!isRunning(false) && pendingSeek < 0 && !released) {
                            wait();
                        }
                        player.adjustClock((System.currentTimeMillis() - pausedAt) * 1000L);
                    }
                    continue;
                }
                long pts = nextFrame();
                if (pts < 0) {
                    finished = true;
                    player.setCoreState(PlaybackStatus.COMPLETE);
                    break;
                }
                if (player.isRepeatEnabled() && pts > player.getLoopEnd()) {
                    // past the end of the A-B range: playback goes back to its start
                    pendingSeek = player.getRepeatStart();
                    continue;
                }
                if (base < 0) {
                    base = pts;
                    player.resetClock();
                }
                long waitUs = (long) ((pts - base) / player.getSpeed()) - player.getElapsedTime();
                if (waitUs > 0) {
                    if (player.isCoreReady()) {
                        player.setDelay(waitUs);
                    }
                    Thread.sleep(waitUs / 1000L, (int) (waitUs % 1000L) * 1000);
                }
                render(pts);
                player.setFrameTime(pts);
                if (seeking) {
                    seeking = false;
                    player.setSeeking(false);
                    player.restorePlayState();
                }
            } catch (InterruptedException e) {
                // a seek or a release woke the thread; the loop takes either
            }
        }
        close();
    }
}
