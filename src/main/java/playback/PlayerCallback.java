package playback;

import android.view.View;

import app.settings.labels.PlaybackState.PlaybackStatus;

import tv.renlera.fplayer.model.VideoMetadata;

/**
 * The host of a player: it gives the view to render into and hears the player's state, progress
 * (milliseconds), completion, errors and restart requests.
 */
public interface PlayerCallback {
    View getRenderView();

    void onProgress(long position, long duration);

    void onBufferProgress(long position, long duration);

    void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, boolean changedAspect);

    void onStatusChanged(PlaybackStatus status);

    void onComplete();

    void onSeekComplete();

    /**
     * The player asks to be prepared again at the position (microseconds), e.g. after a decoder
     * switch; false when the host cannot.
     */
    boolean onSeekRequested(long position, boolean needPlay);

    void onLoadingChanged(boolean show, String msg);

    void onError(String message);

    void onReady();

    void onMetadataChanged(VideoMetadata metadata);

    default void onFxAudioStarted() {
    }

    default void onViewStop() {
    }

    default void onCaptureResult(boolean success, String path) {
    }
}
