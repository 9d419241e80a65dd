/*
 * Drives one ExoPlayer for one FxPlayer. prepare builds the player and must come first; until
 * then, and after release, the other calls do nothing or return empty, -1, null or "". A poll
 * posted to the main thread pushes the position every PROGRESS_MS, and the listener callbacks
 * report length, readiness, seek end and completion. seekTo and the READY callback share
 * seekPending, and fail and the READY and ENDED handling share failed, so a seek ends on the next
 * READY and the handoff to FFmpeg happens once.
 */
package app.player;

import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.settings.labels.PlaybackState.PlaybackStatus;

import logging.Logger;

import tv.renlera.replay.ReplayApplication;

/**
 * The EXO decoder type: ExoPlayer plays the file into the surface and this passes its state,
 * position, length and video size on to the FxPlayer. Positions are microseconds on the
 * FxPlayer's side and milliseconds on ExoPlayer's. When hardware decoding is not allowed, only
 * software codecs are used. A stream ExoPlayer cannot play turns hardware off and moves the
 * player to FFmpeg.
 */
public class PlayerController implements Player.Listener {
    /**
     * Poll interval, so the FxPlayer's frame time trails the real position by roughly 200 ms at
     * most.
     */
    private static final long PROGRESS_MS = 200L;

    private final FxPlayer player;
    /**
     * Fallback length in ms, used only when ExoPlayer reports no duration.
     */
    private final long durationMs;
    private final String audioLanguage;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExoPlayer exo;
    private DefaultTrackSelector trackSelector;
    private Equalizer equalizer;
    /**
     * Set by seekTo and cleared by the next STATE_READY, which then ends the seek in the FxPlayer.
     */
    private boolean seekPending = false;
    /**
     * Once true, later errors are ignored and READY or ENDED is no longer handled.
     */
    private boolean failed = false;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // The poll stops rescheduling itself once exo is null.
            if (exo != null) {
                // ExoPlayer's milliseconds become microseconds, e.g. 1,500 ms gives 1,500,000.
                player.setFrameTime(exo.getCurrentPosition() * 1000L);
                handler.postDelayed(this, PROGRESS_MS);
            }
        }
    };

    public PlayerController(FxPlayer player, long durationMs, String audioLanguage) {
        this.player = player;
        this.durationMs = durationMs;
        this.audioLanguage = audioLanguage;
    }

    public void prepare(Surface surface, boolean play, long startUs, float speed) {
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(ReplayApplication.getAppContext());
        if (!player.isHwAllowed()) {
            // Filters ExoPlayer's decoder list down to software entries; a format with only
            // hardware decoders gets an empty list and so has no decoder.
            renderers.setMediaCodecSelector((mimeType, secure, tunneling) -> {
                List<MediaCodecInfo> software = new ArrayList<>();
                for (MediaCodecInfo info : MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling)) {
                    if (!info.hardwareAccelerated) {
                        software.add(info);
                    }
                }
                return software;
            });
        }
        trackSelector = new DefaultTrackSelector(ReplayApplication.getAppContext());
        // A null language keeps ExoPlayer's default audio choice.
        if (audioLanguage != null) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredAudioLanguage(audioLanguage));
        }
        exo = new ExoPlayer.Builder(ReplayApplication.getAppContext(), renderers).setTrackSelector(trackSelector).build();
        exo.addListener(this);
        exo.setVideoSurface(surface);
        String path = player.getMetadata()._fullPath;
        // A path starting with "/" becomes a file URI; any other text, such as a stream address,
        // is parsed as it stands.
        exo.setMediaItem(MediaItem.fromUri(path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path)));
        exo.setPlaybackParameters(new PlaybackParameters(speed));
        // seekTo sets seekPending, so the first READY also ends this seek; 5,000,000 µs seeks to
        // 5,000 ms.
        if (startUs > 0) {
            seekTo(startUs);
        }
        // Set before prepare so that, when play is true, playback starts as soon as the player is
        // ready.
        exo.setPlayWhenReady(play);
        exo.prepare();
        handler.post(progress);
    }

    public void startPlayback() {
        if (exo != null) {
            exo.play();
        }
    }

    public void pausePlayback() {
        if (exo != null) {
            exo.pause();
        }
    }

    /** The position is in microseconds; the seek is over when ExoPlayer is ready again. */
    public void seekTo(long positionUs) {
        if (exo != null) {
            // Flagged before the seek starts, so the READY that ends it is recognised; 90,500,000
            // µs becomes 90,500 ms.
            seekPending = true;
            player.setCoreState(PlaybackStatus.SEEK);
            exo.seekTo(positionUs / 1000L);
        }
    }

    public void setPlaybackSpeed(float speed) {
        if (exo != null) {
            exo.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    /**
     * The index that the track methods take is a position in this list, in ExoPlayer's own order.
     */
    private List<Tracks.Group> audioGroups() {
        List<Tracks.Group> groups = new ArrayList<>();
        if (exo != null) {
            for (Tracks.Group group : exo.getCurrentTracks().getGroups()) {
                if (group.getType() == C.TRACK_TYPE_AUDIO) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }

    /** The index of the audio track being played, or -1 when none is. */
    public int getSelectedTrack() {
        List<Tracks.Group> groups = audioGroups();
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    public int getAudioTrackCount() {
        return audioGroups().size();
    }

    public String getAudioTrackLanguage(int index) {
        List<Tracks.Group> groups = audioGroups();
        if (index < 0 || index >= groups.size()) {
            return "";
        }
        // The group's first format stands for its language.
        String language = groups.get(index).getTrackFormat(0).language;
        return language != null ? language : "";
    }

    /** Plays the audio track and returns its language. */
    public String selectAudioTrack(int index) {
        List<Tracks.Group> groups = audioGroups();
        if (index < 0 || index >= groups.size()) {
            return null;
        }
        // An empty list has already returned, so trackSelector is set here; the override picks
        // track 0 of the group and replaces any earlier choice.
        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setOverrideForType(new TrackSelectionOverride(groups.get(index).getMediaTrackGroup(), 0)));
        return getAudioTrackLanguage(index);
    }

    /** Sets the equalizer's preset on the player's audio session again, e.g. after the output changed. */
    public void applyEqualizerPreset() {
        // The call creates the equalizer when exo exists, so the field is set on the next line.
        if (getEqualizer() != null) {
            equalizer.usePreset(equalizer.getCurrentPreset());
        }
    }

    /** The equalizer on the player's audio session, made on first use; null before the player is. */
    public Equalizer getEqualizer() {
        if (equalizer == null && exo != null) {
            // Priority 0, attached to ExoPlayer's audio session.
            equalizer = new Equalizer(0, exo.getAudioSessionId());
            equalizer.setEnabled(true);
        }
        return equalizer;
    }

    public void release() {
        // Removing the poll first keeps it from running on a released player.
        handler.removeCallbacks(progress);
        if (equalizer != null) {
            equalizer.release();
            // With both fields null, a later getEqualizer returns null rather than making a new
            // equalizer.
            equalizer = null;
        }
        if (exo != null) {
            exo.removeListener(this);
            exo.release();
            exo = null;
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Tracks are checked first; if they fail, playback has moved to FFmpeg and nothing more is
        // reported.
        if (state == Player.STATE_READY || state == Player.STATE_ENDED) {
            checkPlayable(exo.getCurrentTracks());
            if (failed) {
                return;
            }
        }
        if (state == Player.STATE_READY) {
            // Microseconds: a live stream counts as endless, a known 120,000 ms gives 120,000,000,
            // and an unknown duration falls back to durationMs.
            long length = exo.isCurrentMediaItemLive() ? Long.MAX_VALUE
                    : exo.getDuration() != C.TIME_UNSET ? exo.getDuration() * 1000L : durationMs * 1000L;
            player.setVolume(length);
            player.setFrameTime(exo.getCurrentPosition() * 1000L);
            player.setPlayerReady(true);
            // The first READY after a seek restores the play state that was saved before it.
            if (seekPending) {
                seekPending = false;
                player.setSeeking(false);
                player.restorePlayState();
            }
        } else if (state == Player.STATE_ENDED) {
            player.setFrameTime(exo.getCurrentPosition() * 1000L);
            player.setCoreState(PlaybackStatus.COMPLETE);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // The last argument is true when pixels are not square.
        player.onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio != 1f);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        checkPlayable(tracks);
    }

    /** A video needs a decoder for its picture; a file without one, for its sound. */
    private void checkPlayable(Tracks tracks) {
        // A video track without a decoder fails even when its audio could play; an audio-only file
        // passes when its audio has a decoder; a file with neither type fails.
        boolean playable = tracks.isTypeSupported(C.TRACK_TYPE_VIDEO)
                || (!tracks.containsType(C.TRACK_TYPE_VIDEO) && tracks.isTypeSupported(C.TRACK_TYPE_AUDIO));
        if (!playable) {
            fail(new IllegalStateException("no decoder for the tracks of " + player.getMetadata()._fullPath));
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        fail(error);
    }

    private void fail(Exception error) {
        // Both the tracks check and ExoPlayer's error callback lead here, and only the first call
        // goes on.
        if (failed) {
            return;
        }
        failed = true;
        Logger.error(error);
        // Hardware is turned off before the switch.
        player.setHwAllowed(false);
        player.switchToFfmpeg();
    }
}
