package app.settings.labels;

import android.os.Handler;
import android.os.SystemClock;

import playback.PlayerCallback;

/**
 * The state of one prepared stream: play state, speed, the stream's length and the time of the
 * frame on screen (microseconds), the buffer, sync offsets and delays, and the repeat range. It
 * tells the host about state changes, progress (milliseconds), finished seeks and completion,
 * on the handler's thread.
 */
public class PlaybackState {

    public enum PlaybackStatus {
        PLAY,
        PAUSE,
        COMPLETE,
        SEEK,
        SYNC,
        SEEK_WAIT,
        SEEKING,
        SEEKING_PAUSE
    }

    /** Progress is reported again once the frame time has moved this far. */
    private static final long PROGRESS_STEP_US = 200_000L;

    private final Handler handler;
    private final Object token = new Object();
    private volatile PlayerCallback view;
    private volatile boolean released = false;

    private volatile PlaybackStatus state = PlaybackStatus.PAUSE;
    private volatile float speed = 1.0f;
    private volatile long length = 0L;
    private volatile boolean muted = false;
    private volatile int bufferCount = 0;
    private volatile double frameRate = 0;
    private volatile long syncOffset = 0L;
    private volatile long delay = 0L;
    private volatile long lastSeekSec = 0L;
    private volatile long videoDelay = 0L;
    private volatile long audioDelay = 0L;
    private volatile long frameTime = 0L;
    private volatile long startTime = 0L;
    private volatile long reportedTime = Long.MIN_VALUE;
    private volatile long repeatStart = -1L;
    private volatile long repeatEnd = -1L;
    private volatile boolean repeatEnabled = false;

    public PlaybackState(Handler handler) {
        this.handler = handler;
    }

    public void setView(PlayerCallback view) {
        this.view = view;
    }

    public PlaybackStatus getState() {
        return state;
    }

    /**
     * Each change is reported. Leaving a seek for PLAY or PAUSE reports the finished seek and the
     * new position; reaching COMPLETE from PLAY means the stream ran to its end and reports the
     * completion (a stop from PAUSE is the host's own and is not reported again).
     */
    public void setState(PlaybackStatus newState) {
        PlaybackStatus old;
        synchronized (this) {
            if (released || newState == null || newState == state) {
                return;
            }
            old = state;
            state = newState;
        }
        post(v -> v.onStatusChanged(newState));
        boolean wasSeeking = old == PlaybackStatus.SEEK || old == PlaybackStatus.SEEKING
                || old == PlaybackStatus.SEEKING_PAUSE || old == PlaybackStatus.SEEK_WAIT;
        if (wasSeeking && (newState == PlaybackStatus.PLAY || newState == PlaybackStatus.PAUSE)) {
            reportProgress();
            post(PlayerCallback::onSeekComplete);
        } else if (newState == PlaybackStatus.COMPLETE && old == PlaybackStatus.PLAY) {
            reportProgress();
            post(PlayerCallback::onComplete);
        }
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        if (speed > 0) {
            this.speed = speed;
        }
    }

    /** The stream's length in microseconds, from the decoder that opened it; 0 while unknown. */
    public void setVolume(long length) {
        this.length = length;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /** Frames decoded and waiting in the decoder's buffer. */
    public void setIndex(int count) {
        this.bufferCount = count;
    }

    public int getBufferCount() {
        return bufferCount;
    }

    /** Frames per second of the video stream. */
    public void setRate(double rate) {
        this.frameRate = rate;
    }

    /** How far the audio clock runs ahead of the frame on screen (negative: behind), microseconds. */
    public void setSyncOffset(long offset) {
        this.syncOffset = offset;
    }

    /** The wait before the next frame, microseconds. */
    public void setDelay(long ticks) {
        this.delay = ticks;
    }

    /** The second the decoder last sought to. */
    public void setLastSeek(long sec) {
        this.lastSeekSec = sec;
    }

    public void setVideoDelay(long delay) {
        this.videoDelay = delay;
    }

    public void setAudioDelay(long delay) {
        this.audioDelay = delay;
    }

    /** The time of the frame now on screen; progress is reported as it moves. */
    public void setFrameTime(long timestamp) {
        frameTime = timestamp;
        long last = reportedTime;
        if (last == Long.MIN_VALUE || Math.abs(timestamp - last) >= PROGRESS_STEP_US) {
            reportProgress();
        }
    }

    /** The time at which the stream starts; positions count from it. */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getMaxPosition() {
        return length;
    }

    public long getCurrentTime() {
        return frameTime;
    }

    public long getPosition() {
        return frameTime - startTime;
    }

    /** The frame on screen plus what the buffer holds. */
    public long getBufferedPosition() {
        long buffered = frameRate > 0 ? (long) (bufferCount * 1_000_000L / frameRate) : 0L;
        return getPosition() + buffered;
    }

    /** How far the audio has come: video past this point waits for it. */
    public long getSyncLimit() {
        return getPosition() + syncOffset + audioDelay - videoDelay;
    }

    public long getRepeatStart() {
        return repeatStart;
    }

    public long getRepeatEnd() {
        return repeatEnd;
    }

    /** The A-B range playback loops over, in microseconds; an end not past the start turns it off. */
    public void setRepeatRange(long startUs, long endUs) {
        repeatStart = startUs;
        repeatEnd = endUs;
        repeatEnabled = endUs > startUs;
    }

    public boolean isRepeatEnabled() {
        return repeatEnabled && repeatStart >= 0 && repeatEnd > repeatStart;
    }

    /** Where playback stops or loops: the repeat end when repeating, else the stream's end. */
    public long getLoopEnd() {
        if (isRepeatEnabled()) {
            return repeatEnd;
        }
        return length > 0 ? length : Long.MAX_VALUE;
    }

    /** Drops the host and every report not yet delivered; later changes are ignored. */
    public void release() {
        synchronized (this) {
            released = true;
            view = null;
        }
        handler.removeCallbacksAndMessages(token);
    }

    private void reportProgress() {
        long position = getPosition();
        reportedTime = frameTime;
        long duration = length;
        post(v -> {
            v.onProgress(position / 1000L, duration / 1000L);
            v.onBufferProgress(getBufferedPosition() / 1000L, duration / 1000L);
        });
    }

    private interface Report {
        void to(PlayerCallback view);
    }

    private void post(Report report) {
        if (released) {
            return;
        }
        handler.postAtTime(() -> {
            PlayerCallback v = view;
            if (v != null && !released) {
                report.to(v);
            }
        }, token, SystemClock.uptimeMillis());
    }
}
