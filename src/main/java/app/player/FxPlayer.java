/*
 * Plays one media item through one of three decoder paths: HWP (hardware video and audio
 * decoders), SW (software decoders) or EXO (a PlayerController). prepare builds a PlaybackState
 * core that holds state, position, speed, delays and the repeat range, and most getters return a
 * fixed default while it is null. For HWP and SW, surfaceCreated builds both decoders on io
 * threads, zips them into a pair and installs them on the main thread. A failed or timed-out setup
 * moves HWP to SW, SW to EXO, and any other type to a codec error. A switch releases the decoders
 * but keeps the view, then asks the callback to seek back to the saved position. Subtitle loading,
 * decoder setup and screenshot saving are tracked in one CompositeSubscription that
 * releaseInternal clears, so their late results are dropped.
 */
package app.player;

import decoder.AudioDecoder;
import decoder.FxAudioDecoder;
import decoder.HwAudioDecoder;
import decoder.HwVideoDecoder;
import decoder.NullVideoDecoder;
import decoder.SwAudioDecoder;
import decoder.SwVideoDecoder;
import decoder.VideoDecoder;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.SurfaceHolder;

import app.settings.labels.CastManager;
import app.settings.labels.MediaList;
import app.settings.labels.PlaybackState;
import app.settings.labels.PlaybackState.PlaybackStatus;
import app.settings.labels.SettingsHelper;
import app.settings.labels.SubtitleManager;

import app.shared.ScreenshotSaver;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import capture.CaptureTextureView;
import capture.CaptureUtil;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.model.SettingConst;
import tv.renlera.fplayer.model.VideoMetadata;
import tv.renlera.medialibrary.FFSurfaceView;
import tv.renlera.replay.ReplayApplication;

import playback.DecoderType;
import playback.Player;
import playback.PlayerCallback;
import playback.SubtitleCallback;

/**
 * Also serves as the surface callback and as the bitmap monitor for both render view types, so
 * surface lifecycle events and captured frames come back into this object.
 */
public class FxPlayer
        implements Player, SurfaceHolder.Callback, FFSurfaceView.FFBitmapMonitor, CaptureUtil.BitmapMonitor {

    private PlayerCallback view;
    /**
     * Shared playback state, created in prepare and dropped in releaseInternal; while it is null,
     * getState reports COMPLETE, getCurrentTime -1 and getMaxPosition Long.MAX_VALUE.
     */
    private PlaybackState core;
    private SubtitleManager subtitles;
    private VideoDecoder videoDecoder;
    private AudioDecoder audioDecoder;
    /**
     * Created in prepare; resetClock, adjustClock and getElapsedTime all dereference it, so they
     * need prepare to have run.
     */
    private ElapsedClock clock;
    public PlaybackSpeedListener speedListener = null;

    /**
     * Read when decoders are installed: a value above 0 seeks there, and 0 starts playback at
     * once; EXO receives it in its prepare call.
     */
    private long startPos = 0L;
    private int defaultAudioIndex = 0;
    private String audioLanguage = null;
    /**
     * Metadata duration, used by getMaxPosition when the core reports no length and by the EXO
     * controller.
     */
    private long duration = 0L;

    private boolean seeking = false;
    private boolean playerReady = false;
    /**
     * Set from requiresFallback of the software audio decoder that failed, just before an
     * FxAudioDecoder replaces it.
     */
    private boolean audioFallback = false;
    /**
     * Null until prepare picks a type; restartWith methods set it after the callback accepts a
     * restart.
     */
    private DecoderType decoderType = null;
    private boolean audioOnly = false;
    private boolean fxAudio = false;
    private PlayerController exoPlayer = null;
    /**
     * Only switchToExo reads it: when false, an EXO switch ends in a codec error instead of a
     * restart.
     */
    private boolean hwAllowed = true;
    /**
     * Records whether the user wants playback running. play sets it and pause clears it, so it
     * survives state changes that the core makes on its own, and switches and restorePlayState
     * read it.
     */
    private boolean playRequested = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Pair<Integer, Integer> videoSize = new Pair<>(0, 0);
    private FxPlayer.ViewSettings viewSettings = new FxPlayer.ViewSettings();
    /**
     * Track to reuse when decoders are rebuilt; -1 means use defaultAudioIndex.
     */
    private int pendingAudioTrack = -1;
    /**
     * Created lazily by getSubscriptions and set to null by releaseInternal, so each prepare cycle
     * gets a fresh set.
     */
    private CompositeSubscription subscriptions = null;
    private MediaList mediaList;

    /**
     * mediaList must be assigned before setVideoMetadata, which reads and writes it.
     */
    public FxPlayer(VideoMetadata metadata, MediaList mediaList) {
        this.mediaList = mediaList;
        this.duration = metadata._duration;
        this.setVideoMetadata(metadata);
    }

    /**
     * audioOnly is set first so that setVideoMetadata and any later decoder setup see it.
     */
    public FxPlayer(VideoMetadata metadata, MediaList mediaList, boolean audioOnly) {
        this.audioOnly = audioOnly;
        this.mediaList = mediaList;
        this.duration = metadata._duration;
        // Audio-only play starts with hardware disallowed; setVideoMetadata can still set it again
        // when the metadata object differs from the list's current one.
        if (audioOnly) {
            hwAllowed = false;
        }
        this.setVideoMetadata(metadata);
    }

    @Override
    public int getAudioTrack() {
        // Routes to the active backend; with no decoder or controller the track is 0.
        if (decoderType != DecoderType.EXO) {
            return audioDecoder != null ? audioDecoder.getCurrentTrack() : 0;
        } else {
            return exoPlayer != null ? exoPlayer.getSelectedTrack() : 0;
        }
    }

    public List<VideoMetadata> getPlaylist() {
        return mediaList != null ? mediaList.getPlaylist() : null;
    }

    public String getAudioTrackName(int track) {
        if (decoderType != DecoderType.EXO) {
            return audioDecoder != null ? audioDecoder.getTrackName(track) : "";
        } else {
            return exoPlayer != null ? exoPlayer.getAudioTrackLanguage(track) : "";
        }
    }

    public void setSubtitleEnabled(boolean b) {
        if (subtitles == null) {
            return;
        }

        subtitles.setEnabled(b);
    }

    /**
     * A negative track turns subtitles off. Any other value turns them on, picks that track and
     * clears the metadata's default subtitle path.
     */
    public void setSubtitleTrack(int track) {
        if (subtitles == null) {
            return;
        }

        if (track < 0) {
            subtitles.setEnabled(false);
        } else {
            subtitles.setEnabled(true);
            subtitles.setTrack(track);
            getMetadata().defaultSubPath = null;
        }

    }

    /**
     * Does nothing before prepare creates the core. The listener receives the speed read back from
     * the core, not the raw argument.
     */
    public void setPlaybackSpeed(float speed) {
        if (core != null) {
            core.setSpeed(speed);
            if (decoderType == DecoderType.EXO && exoPlayer != null) {
                exoPlayer.setPlaybackSpeed(speed);
            }

            if (speedListener != null) {
                speedListener.onSpeedChanged(getSpeed());
            }

        }
    }

    /**
     * Installs the audio-only pair. The seek or play runs before the decoders start, so the core
     * state is already set when their threads begin.
     */
    private void setupAudioOnlyDecoders(Pair<VideoDecoder, AudioDecoder> decoders) {
        VideoDecoder video = decoders.first;
        AudioDecoder audio = decoders.second;
        this.fxAudio = audio instanceof FxAudioDecoder;
        videoDecoder = video;
        audioDecoder = audio;
        Logger.info("FxPlayer setup decoder : " + startPos);

        if (startPos > 0) {
            this.seekTo(startPos);
        } else {
            this.play();
        }

        video.start();
        audio.start();

        // Tells the view when the FxAudioDecoder fallback ended up as the audio decoder.
        if (fxAudio) {
            if (view != null) {
                view.onFxAudioStarted();
            }
        }

        Logger.info("audio service player decoderType = " + decoderType);
    }

    public List<VideoMetadata> getRecentList() {
        return mediaList != null ? mediaList.getItems() : null;
    }

    @Override
    public long getBufferedPosition() {
        return core != null ? core.getBufferedPosition() : 0;
    }

    @Override
    public void setVolume(long volume) {
        if (core == null) {
            return;
        }
        core.setVolume(volume);
    }

    public int getAudioTrackCount() {
        if (decoderType != DecoderType.EXO) {
            return audioDecoder != null ? audioDecoder.getTrackCount() : 0;
        } else {
            return exoPlayer != null ? exoPlayer.getAudioTrackCount() : 0;
        }
    }

    /**
     * Replaces any earlier core, stores the callback and speed, and picks the start position,
     * audio track and decoder type. For non-audio playback, decoding waits for surfaceCreated.
     */
    @Override
    public void prepare(VideoMetadata video, PlayerCallback viewer, boolean playOnReady, long position, float playbackSpeed, int audioTrackToUse, DecoderType decoderTypeToUse) {
        if (core != null) {
            core.release();
        }

        // Paths that start with "rtsp" or "rtmp" always start at 0, whatever position was passed.
        long pos = !video._fullPath.startsWith("rtsp") && !video._fullPath.startsWith("rtmp") ? position : 0L;
        core = new PlaybackState(mainHandler);
        playRequested = playOnReady;
        view = viewer;
        // Runs after the new core exists; otherwise setPlaybackSpeed would find no core and drop
        // the speed.
        this.setPlaybackSpeed(playbackSpeed);
        setVideoMetadata(video);
        this.setStartPosition(pos);
        // Track 0 or any negative value falls back to index 0.
        if (audioTrackToUse > 0) {
            defaultAudioIndex = audioTrackToUse;
        } else {
            defaultAudioIndex = 0;
        }

        clock = new ElapsedClock();
        // fixedDecoderType is always DEVAUTO here. With no explicit type and none kept from
        // before, local files get HWP and all other sources get SW.
        SettingConst.DevDecoderType fixedDecoderType = SettingConst.DevDecoderType.DEVAUTO;
        if (decoderTypeToUse != null) {
            this.setDecoderType(decoderTypeToUse);
        } else if (this.decoderType == null) {
            this.setDecoderType(fixedDecoderType == SettingConst.DevDecoderType.DEVSW ? DecoderType.SW : (video._fromLocal ? DecoderType.HWP : DecoderType.SW));
        }

        core.setView(view);
        Logger.info("prepare - " + decoderTypeToUse + "/" + decoderType);

        // Audio-only playback has no surface to wait for, so decoding starts at once.
        if (audioOnly) {
            startDecoding();
        }
    }

    public final boolean isCastSupported() {
        VideoMetadata video = this.getMetadata();
        return video != null && CastManager.instance.isSupported(video._fullPath);
    }

    @Override
    public void play() {
        // For media that can be cast, play pauses instead, unless playback is audio-only.
        if (!audioOnly && isCastSupported()) {
            pause();
            return;
        }

        if (getState() == PlaybackStatus.PLAY) {
            return;
        }

        playRequested = true;
        setCoreState(PlaybackStatus.PLAY);
        // EXO is told to start. For the other types, notify wakes any thread waiting on each
        // decoder's monitor after the state has moved to PLAY.
        if (decoderType == DecoderType.EXO) {
            if (exoPlayer != null) {
                exoPlayer.startPlayback();
            }
        } else {
            if (videoDecoder != null) {
                synchronized (videoDecoder) {
                    videoDecoder.notify();
                }
            }

            if (audioDecoder != null) {
                synchronized (audioDecoder) {
                    audioDecoder.notify();
                }
            }
        }

        if (subtitles != null) {
            subtitles.play();
        }
    }

    @Override
    public String getSubtitlePath() {
        return subtitles != null ? subtitles.getPath() : null;
    }

    /**
     * Only EXO gets an explicit pause; for the other types only the core state and playRequested
     * change.
     */
    @Override
    public void pause() {
        playRequested = false;
        setCoreState(PlaybackStatus.PAUSE);
        if (decoderType == DecoderType.EXO) {
            if (exoPlayer != null) {
                exoPlayer.pausePlayback();
            }
        }
    }

    @Override
    public void resetClock() {
        // Sets the offset to the current time in microseconds, so elapsed time starts again from
        // 0.
        clock.setOffset(System.currentTimeMillis() * 1000L);
    }

    @Override
    public boolean isRepeatEnabled() {
        return core == null ? false : core.isRepeatEnabled();
    }

    /**
     * Example: max 10,000,000 and position 9,200,000 give a delta of 800,000, which is at most
     * 1,000,000, so the result is true. A live stream (Long.MAX_VALUE) or an unknown length (0 or
     * less) is never near its end.
     */
    @Override
    public boolean isNearEnd(long position) {
        if (position < 0L) {
            return false;
        } else {
            long maxPoint = this.getMaxPosition();
            if (maxPoint == Long.MAX_VALUE) {
                return false;
            } else if (maxPoint <= 0L) {
                return false;
            } else {
                long delta = maxPoint - position;
                return delta <= 1000000L;
            }
        }
    }

    public boolean isAudioFallback() {
        return this.audioFallback;
    }

    @Override
    public void adjustClock(long delta) {
        // A positive delta raises the offset and so lowers the elapsed time by the same amount.
        clock.setOffset(clock.offset + delta);
    }

    /**
     * Clears the start position and notifies the view on the main thread, checking view again
     * there because it may be cleared before the post runs.
     */
    @Override
    public void reset() {
        setStartPosition(0L);
        if (view != null) {
            mainHandler.post(() -> {
                if (view != null) {
                    view.onViewStop();
                }

            });
        }

    }

    @Override
    public long getElapsedTime() {
        return clock.elapsed();
    }

    @Override
    public void setLastSeek(long sec) {
        core.setLastSeek(sec);
    }

    public void setVideoDelay(long delay) {
        if (core != null) {
            core.setVideoDelay(delay);
        }
    }

    public void setAudioDelay(long delay) {
        if (core != null) {
            core.setAudioDelay(delay);
        }
    }

    @Override
    public void release() {
        Logger.info("FxPlayer release()");
        this.releaseInternal(false);
    }

    /**
     * EXO re-applies its equalizer preset and the other types flush the audio decoder; any
     * exception is swallowed.
     */
    public void refreshCodec(Boolean plugged) {
        try {
            if (decoderType == DecoderType.EXO) {
                if (exoPlayer != null) {
                    exoPlayer.applyEqualizerPreset();
                }
            } else {
                if (audioDecoder != null) {
                    audioDecoder.flush();
                }
            }
        } catch (Exception e) {
        }
    }

    // keepView is true when only the decoders are rebuilt, e.g. while switching decoder type
    public final void releaseInternal(boolean keepView) {
        Logger.info("releaseInternal : " + keepView);
        // Clearing first unsubscribes pending decoder setups, subtitle loads and screenshot saves,
        // so none of them lands on a half-released player.
        if (this.subscriptions != null) {
            this.subscriptions.clear();
            this.subscriptions = null;
        }

        pause();
        // Detaches the callback from the core before anything is released.
        if (core != null) {
            core.setView(null);
        }

        // A full release drops the view, subtitles and media list, and forgets the pending track.
        // A kept view instead stores the current track so the rebuild in surfaceCreated reuses it.
        if (!keepView) {
            view = null;
            if (subtitles != null) {
                subtitles.release();
            }

            subtitles = null;
            if (mediaList != null) {
                mediaList.release();
            }

            pendingAudioTrack = -1;
        } else if (this.decoderType != DecoderType.EXO) {
            if (this.audioDecoder != null) {
                this.pendingAudioTrack = this.audioDecoder.getCurrentTrack();
            } else {
                this.pendingAudioTrack = -1;
            }
        } else {
            if (this.exoPlayer != null) {
                this.pendingAudioTrack = this.exoPlayer.getSelectedTrack();
            } else {
                this.pendingAudioTrack = -1;
            }
        }

        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }

        // notify comes after release so that any thread waiting on the decoder's monitor wakes up
        // after the decoder is marked released.
        if (videoDecoder != null) {
            videoDecoder.release();
            synchronized (videoDecoder) {
                videoDecoder.notify();
            }
            videoDecoder = null;
        }

        if (audioDecoder != null) {
            audioDecoder.release();
            synchronized (audioDecoder) {
                audioDecoder.notify();
            }
            audioDecoder = null;
        }

        // The core is released last, after both decoders, since the decoders are handed this
        // player and may read state through it until then.
        if (core != null) {
            core.release();
            core = null;
        }

    }

    @Override
    public float getSpeed() {
        return core != null ? core.getSpeed() : 1.0F;
    }

    @Override
    public void setCoreState(PlaybackStatus state) {
        if (core != null) {
            core.setState(state);
        }
    }

    @Override
    public DecoderType getDecoderType() {
        return decoderType;
    }

    @Override
    public void setCoreIndex(int index) {
        if (core != null) {
            core.setIndex(index);
        }
    }

    public String getSubtitleName() {
        return subtitles != null ? subtitles.getName() : null;
    }

    /**
     * Resumes whichever render view type is attached, then requests playback.
     */
    public void resumeRenderView() {
        if (this.view != null) {
            if (this.view.getRenderView() instanceof FFSurfaceView) {
                ((FFSurfaceView) this.view.getRenderView()).onResume();
            } else if (this.view.getRenderView() instanceof CaptureTextureView) {
                ((CaptureTextureView) this.view.getRenderView()).onResume();
            }
        }

        this.play();
    }

    @Override
    public void setSyncOffset(long offset) {
        if (core == null) {
            return;
        }

        core.setSyncOffset(offset);
    }

    /** The ExoPlayer's equalizer; the other decoders have none. */
    public android.media.audiofx.Equalizer getEqualizer() {
        return exoPlayer != null ? exoPlayer.getEqualizer() : null;
    }

    public void setRepeatRange(long startUs, long endUs) {
        if (core != null) {
            core.setRepeatRange(startUs, endUs);
        }
    }

    public long getRepeatEnd() {
        return core != null ? core.getRepeatEnd() : -1L;
    }

    public long getRepeatStart() {
        return core != null ? core.getRepeatStart() : -1L;
    }

    public final void setStartPosition(long position) {
        this.startPos = position;
    }

    @Override
    public long getStartPosition() {
        return this.startPos;
    }

    public boolean hasSubtitles() {
        return subtitles == null ? false : subtitles.isAvailable();
    }

    @Override
    public boolean isFxAudio() {
        return fxAudio;
    }

    /**
     * Stays (0, 0) until onVideoSizeChanged reports a size.
     */
    public Pair<Integer, Integer> getVideoSize() {
        return videoSize;
    }

    @Override
    public void setFrameTime(long timestamp) {
        if (core != null) {
            core.setFrameTime(timestamp);
        }
    }

    @Override
    public boolean isFinished() {
        // With no video decoder, playback counts as finished.
        return videoDecoder == null ? true : videoDecoder.isFinished();
    }

    @Override
    public void setSeeking(boolean value) {
        seeking = value;
    }

    @Override
    public boolean isSeeking() {
        return this.seeking;
    }

    public final void setDecoderType(DecoderType type) {
        decoderType = type;
        Logger.info("decoderType = " + type);
    }

    @Override
    public void setHwAllowed(boolean allowed) {
        hwAllowed = allowed;
    }

    public boolean isHwAllowed() {
        return this.hwAllowed;
    }

    public VideoMetadata getCurrentMetadata() {
        return mediaList.getCurrent();
    }

    @Override
    public void setStartTime(long startTime) {
        if (core != null) {
            core.setStartTime(startTime);
        }
    }

    public void setRenderMode(FFSurfaceView.RenderMode mode) {
        if (videoDecoder != null) {
            videoDecoder.setRenderMode(mode);
        }
    }

    public VideoMetadata getNextMetadata() {
        return mediaList.getNext();
    }

    /**
     * Asks the render view for a frame. The bitmap comes back through onFFBitmapCreated or
     * onCapture and is saved by saveScreenshot. false means there is no view, or its type supports
     * no capture.
     */
    public boolean captureView() {
        if (view != null) {
            if (view.getRenderView() instanceof FFSurfaceView) {
                return ((FFSurfaceView) view.getRenderView()).requestCaptureView(this);
            }

            if (view.getRenderView() instanceof CaptureTextureView) {
                return ((CaptureTextureView) view.getRenderView()).requestCapture(this);
            }
        }

        return false;
    }

    /**
     * Moves to the SW decoders. It refuses when the player is not ready or is already on SW.
     */
    @Override
    public boolean switchToFfmpeg() {
        Logger.warn("switchToFFmpeg");
        if (!isReady()) {
            return false;
        } else if (decoderType == DecoderType.SW) {
            return false;
        } else {
            PlayerCallback callback = view;
            if (callback != null) {
                // Position and play request are read now, before the posted restart, because
                // releaseInternal pauses, which clears the request, and drops the core, after which
                // getCurrentTime returns -1. The request, not the state, says whether to play on:
                // a decoder that fails at once never reached PLAY. true is returned even when
                // there is no callback and nothing is scheduled.
                long startPosition = getCurrentTime();
                boolean resume = playRequested;
                mainHandler.post(() -> {
                    restartWithSoftware(callback, startPosition, resume);
                });
            }
            return true;
        }
    }

    /**
     * Swaps only a hardware audio decoder for a software one on the given track. The track is
     * stored first, and the swap runs later on the main thread.
     */
    @Override
    public boolean switchToAudio(int track) {
        Logger.warn("switchToAudio");
        if (!isReady()) {
            return false;
        } else if (!(audioDecoder instanceof HwAudioDecoder)) {
            return false;
        } else {
            pendingAudioTrack = track;
            mainHandler.post(() -> {
                switchToAudioDecoder(track);
            });
            return true;
        }
    }

    /**
     * Moves to the HWP decoders, using the same capture-then-post pattern as switchToFfmpeg; it
     * refuses when already on HWP.
     */
    @Override
    public boolean switchToFx() {
        Logger.warn("switchToFX");
        if (!isReady()) {
            return false;
        } else if (decoderType == DecoderType.HWP) {
            return false;
        } else {
            PlayerCallback callback = view;
            if (callback != null) {
                long startPosition = getCurrentTime();
                boolean resume = playRequested;
                mainHandler.post(() -> {
                    restartWithHardware(callback, startPosition, resume);
                });
            }
            return true;
        }
    }

    /**
     * When hardware is disallowed, the posted task releases the decoders and reports a codec error
     * instead of restarting on EXO.
     */
    @Override
    public boolean switchToExo() {
        Logger.warn("switchToExo");
        if (!isReady()) {
            return false;
        } else if (decoderType == DecoderType.EXO) {
            return false;
        } else {
            PlayerCallback callback = view;
            if (callback != null) {
                if (!this.isHwAllowed()) {
                    mainHandler.post(() -> {
                        releaseAndShowCodecError(callback);
                    });
                } else {
                    long startPosition = getCurrentTime();
                    boolean resume = playRequested;
                    mainHandler.post(() -> {
                        restartWithExo(callback, startPosition, resume);
                    });
                }
            }
            return true;
        }
    }

    /**
     * Non-EXO decoders record the track name as the language only when the selection succeeds. EXO
     * always reports success and stores whatever language string the controller returns.
     */
    public boolean selectAudioTrack(int track) {
        if (decoderType != DecoderType.EXO) {
            if (audioDecoder != null) {
                boolean result = audioDecoder.selectTrack(track);
                if (result) {
                    this.setAudioLanguage(audioDecoder.getTrackName(track));
                }
                return result;
            }
        } else if (exoPlayer != null) {
            this.setAudioLanguage(exoPlayer.selectAudioTrack(track));
            return true;
        }

        return false;
    }

    @Override
    public boolean isPlayerReady() {
        return playerReady;
    }

    @Override
    public void setPlayerReady(boolean ready) {
        this.playerReady = ready;
    }

    @Override
    public boolean isCoreReady() {
        // Reads core under this player's lock.
        synchronized(this) {
            return core != null;
        }
    }

    @Override
    public long getMaxPosition() {
        // With no core the maximum is Long.MAX_VALUE, which isLive reads as live. A core value of
        // 0 or less falls back to the metadata duration (milliseconds) when that is known.
        long maxPoint = core == null ? Long.MAX_VALUE : core.getMaxPosition();
        // Example: with a core max of 0 and a duration of 95,000, the result is 95,000,000.
        if (maxPoint <= 0L && duration > 0L) {
            maxPoint = duration * 1000L;
        }

        return maxPoint;
    }

    @Override
    public long getCurrentTime() {
        // -1 means no core; getCurrentPosition returns 0 in the same case.
        return core == null ? -1L : core.getCurrentTime();
    }

    @Override
    public long getCurrentPosition() {
        return core == null ? 0L : core.getPosition();
    }

    @Override
    public void setDelay(long ticks) {
        core.setDelay(ticks);
    }

    public ArrayList<String> getSubtitleLanguages() {
        return subtitles != null ? subtitles.getLanguages() : new ArrayList<>();
    }

    @Override
    public void setAudioLanguage(String language) {
        audioLanguage = language;
    }

    public boolean setMuted(boolean mute) {
        if (core == null) {
            return false;
        } else {
            core.setMuted(mute);
            return true;
        }
    }

    @Override
    public boolean isRemote() {
        // Anything not from local storage counts as remote, which also decides whether the HWP
        // video setup gets a timeout.
        return !this.getMetadata()._fromLocal;
    }

    @Override
    public ViewSettings getViewSettings() {
        return viewSettings;
    }

    @Override
    public boolean isReady() {
        // Audio-only players are always ready. Otherwise readiness lasts while a callback is
        // attached, and a full release clears it, so async results that arrive later are
        // discarded.
        if (this.audioOnly) {
            return true;
        } else {
            return view == null ? false : true;
        }
    }

    @Override
    public boolean isLive() {
        // Live means no known length, including the case where no core exists.
        return getMaxPosition() == Long.MAX_VALUE;
    }

    /**
     * Shares the clamping of seekTo but skips its readiness check. When paused, it moves to
     * SEEKING_PAUSE, wakes both decoders and calls seekTo again 250 ms later; when playing, it
     * moves to SEEKING unless a seeking state is already set.
     */
    @Override
    public boolean seekWithDelay(long position) {
        PlaybackStatus state = this.getState();
        if (state == PlaybackStatus.COMPLETE) {
            return false;
        } else {
            long maxPosition = this.getMaxPosition();
            // Clamps to [0, max] first. Example: -5 becomes 0, and 12,000,000 with a max of
            // 10,000,000 becomes 10,000,000.
            if (position < 0L) {
                position = 0L;
            } else if (position > maxPosition) {
                position = maxPosition;
            }

            // Example with a repeat range of 2,000,000 to 5,000,000: 1,000,000 becomes 2,000,000
            // and 6,000,000 also becomes 2,000,000.
            if (this.isRepeatEnabled()) {
                long repeatStart = this.getRepeatStart();
                long repeatEnd = this.getRepeatEnd();
                if (repeatStart >= 0L && position < repeatStart) {
                    position = repeatStart;
                }

                // past the end point, playback goes back to the start point
                if (repeatEnd > 0L && position > repeatEnd) {
                    position = repeatStart;
                }

                if (position > maxPosition) {
                    position = maxPosition;
                }
            }

            if (this.decoderType == DecoderType.EXO) {
                if (this.exoPlayer == null) {
                    return false;
                } else {
                    this.exoPlayer.seekTo(position);
                    if (this.subtitles != null) {
                        this.subtitles.setTime(position);
                    }
                    return true;
                }
            } else if (this.audioDecoder != null && this.videoDecoder != null && !this.audioDecoder.isBusy() && !this.videoDecoder.isFinished() && !this.isLive()) {
                synchronized (this.videoDecoder) {
                    // While the core is in SEEK, SYNC or SEEK_WAIT the request is dropped, but
                    // true is still returned.
                    if (this.getState() != PlaybackStatus.SEEK && this.getState() != PlaybackStatus.SYNC && this.getState() != PlaybackStatus.SEEK_WAIT) {
                        this.videoDecoder.seekTo(position);
                        this.setSeeking(false);
                        if (this.getState() == PlaybackStatus.PAUSE) {
                            this.setCoreState(PlaybackStatus.SEEKING_PAUSE);
                            if (this.subtitles != null) {
                                this.subtitles.setTime(position);
                            }

                            synchronized (this.videoDecoder) {
                                this.videoDecoder.notify();
                            }

                            synchronized (this.audioDecoder) {
                                this.audioDecoder.notify();
                            }

                            // Copies position into a final local for the lambda; the delayed
                            // seekTo then repeats the target once the woken decoders have had time
                            // to react.
                            final long target = position;
                            mainHandler.postDelayed(() -> {
                                seekTo(target);
                            }, 250L);
                        } else if (this.getState() != PlaybackStatus.SEEKING && this.getState() != PlaybackStatus.SEEKING_PAUSE) {
                            this.setCoreState(PlaybackStatus.SEEKING);
                        }
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * The same clamping and repeat rules as seekWithDelay, but it needs isReady and a state other
     * than COMPLETE.
     */
    @Override
    public boolean seekTo(long position) {
        if (!isReady()) {
            return false;
        } else {
            PlaybackStatus state = this.getState();
            if (state == PlaybackStatus.COMPLETE) {
                return false;
            } else {
                long maxPosition = this.getMaxPosition();
                if (position < 0L) {
                    position = 0L;
                } else if (position > maxPosition) {
                    position = maxPosition;
                }

                if (this.isRepeatEnabled()) {
                    long repeatStart = this.getRepeatStart();
                    long repeatEnd = this.getRepeatEnd();
                    if (repeatStart >= 0L && position < repeatStart) {
                        position = repeatStart;
                    }

                    // past the end point, playback goes back to the start point
                    if (repeatEnd > 0L && position > repeatEnd) {
                        position = repeatStart;
                    }

                    if (position > maxPosition) {
                        position = maxPosition;
                    }
                }

                if (this.decoderType == DecoderType.EXO) {
                    if (this.exoPlayer == null) {
                        return false;
                    } else {
                        this.exoPlayer.seekTo(position);
                        if (this.subtitles != null) {
                            this.subtitles.setTime(position);
                        }
                        return true;
                    }
                } else if (this.audioDecoder != null && this.videoDecoder != null && !this.audioDecoder.isBusy() && !this.videoDecoder.isFinished() && !this.isLive()) {
                    synchronized (this.videoDecoder) {

                        if (this.videoDecoder != null && this.getState() != PlaybackStatus.SEEK && this.getState() != PlaybackStatus.SYNC && this.getState() != PlaybackStatus.SEEK_WAIT) {
                            this.videoDecoder.seekTo(position);
                            // Marks a seek in progress. While playing, the video decoder is also
                            // interrupted, so it reacts at once instead of after its current step.
                            this.setSeeking(true);
                            if (this.getState() == PlaybackStatus.PLAY) {
                                this.videoDecoder.interrupt();
                            }

                            if (this.subtitles != null) {
                                this.subtitles.setTime(position);
                            }
                        }

                        // Returns true even when the state check skipped the seek.
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public int getBufferCount() {
        return this.core.getBufferCount();
    }

    @Override
    public boolean isBuffering() {
        // Buffering means the core is in SYNC and its position has moved past its sync limit.
        return this.getState() == PlaybackStatus.SYNC && core.getPosition() - core.getSyncLimit() > 0L;
    }

    @Override
    public PlaybackStatus getState() {
        // Reporting COMPLETE with no core makes both seek methods refuse until prepare runs.
        return core != null ? core.getState() : PlaybackStatus.COMPLETE;
    }

    @Override
    public void setRate(double rate) {
        if (core != null) {
            core.setRate(rate);
        }
    }

    @Override
    public void stop() {
        // Pauses, marks the core COMPLETE and notifies the view, in that order.
        pause();
        setCoreState(PlaybackStatus.COMPLETE);
        if (view != null) {
            view.onComplete();
        }

    }

    /**
     * Releases any earlier manager. Audio-only play keeps none; otherwise the manager is built on
     * an io thread and handed over on the main thread.
     */
    @Override
    public void initSubtitles(String subtitlePath, ArrayList<String> embeddedSubtitles, String embeddedPrefix, boolean needsAutoSelect, SubtitleCallback callback) {
        Logger.info("initSubtitleManager()");
        if (subtitles != null) {
            subtitles.release();
        }

        if (audioOnly) {
            subtitles = null;
            return;
        }
        getSubscriptions().add(Single.fromCallable(() -> {
            return this.createSubtitleManager(callback, subtitlePath, embeddedSubtitles, embeddedPrefix, needsAutoSelect);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::setSubtitleManager, Logger::error));
    }

    private SubtitleManager createSubtitleManager(SubtitleCallback callback, String subtitlePath, ArrayList<String> embeddedSubtitles, String embeddedPrefix, boolean needsAutoSelect) throws Exception {
        return new SubtitleManager(this, callback, this.getMetadata(), subtitlePath, embeddedSubtitles, embeddedPrefix, needsAutoSelect);
    }

    /**
     * A manager delivered after the player stopped being ready is not installed.
     */
    private void setSubtitleManager(SubtitleManager sub) {
        if (!isReady()) {
            if (subtitles != null) {
                subtitles.release();
            }

        } else {
            subtitles = sub;
        }
    }

    public final void setVideoMetadata(VideoMetadata metadata) {
        Logger.debug("setVideoMetadata [" + metadata + "]");
        // Compares by reference. Only a different metadata object recomputes hwAllowed from
        // whether it is local; the view is then told in both cases.
        if (mediaList.getMetadata() != metadata) {
            setHwAllowed(metadata._fromLocal);
        }

        mediaList.setMetadata(metadata);
        if (view != null) {
            view.onMetadataChanged(metadata);
        }

    }

    /**
     * Audio-only counterpart of the setup in surfaceCreated; errors go to onAudioOnlyDecoderError,
     * which reports a codec error with no decoder fallback.
     */
    public final void startDecoding() {
        getSubscriptions().add(Observable.zip(createVideoDecoderAsync(), createAudioDecoderAsync(defaultAudioIndex), (video, audio) -> new Pair<>(video, audio)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::setupAudioOnlyDecoders, this::onAudioOnlyDecoderError));
    }

    public final Observable<VideoDecoder> createVideoDecoderAsync() {
        Observable<VideoDecoder> source = Observable.defer(() -> {
            return createVideoDecoder();
        }).subscribeOn(Schedulers.io());
        // Only local HWP setup gets a 3-second timeout. A timeout arrives as an error, so
        // onDecoderError moves playback on to SW.
        if (!this.isRemote() && decoderType == DecoderType.HWP) {
            return source.timeout(3000L, TimeUnit.MILLISECONDS);
        } else {
            return source;
        }
    }

    /**
     * Lazily recreates the set after releaseInternal has set it to null.
     */
    public final CompositeSubscription getSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        return subscriptions;
    }

    /**
     * HWP falls back to SW, and SW to EXO. A failure on any other type reports the codec error on
     * the main thread.
     */
    private void onDecoderError(Throwable cause) {
        Logger.error(cause);
        if (decoderType == DecoderType.HWP) {
            switchToFfmpeg();
        } else if (decoderType == DecoderType.SW) {
            switchToExo();
        } else {
            String msg = ReplayApplication.getInstance().getString(R.string.err_all_codec);
            mainHandler.post(() -> {
                view.onError(msg);
            });
        }
    }

    private void releaseAndShowCodecError(PlayerCallback callback) {
        releaseInternal(true);
        callback.onError(ReplayApplication.getAppContext().getString(R.string.err_all_codec));
    }

    /**
     * Releases the decoders, keeps the view, and asks the callback to restart at the position. The
     * type is recorded only if the callback accepts.
     */
    private void restartWithExo(PlayerCallback callback, long position, boolean resume) {
        releaseInternal(true);
        if (callback.onSeekRequested(position, resume)) {
            setDecoderType(DecoderType.EXO);
        }
    }

    private void restartWithSoftware(PlayerCallback callback, long position, boolean resume) {
        releaseInternal(true);
        if (callback.onSeekRequested(position, resume)) {
            setDecoderType(DecoderType.SW);
        }
    }

    private void restartWithHardware(PlayerCallback callback, long position, boolean resume) {
        releaseInternal(true);
        if (callback.onSeekRequested(position, resume)) {
            setDecoderType(DecoderType.HWP);
        }
    }

    /**
     * Runs on the main thread after switchToAudio. It replaces the audio decoder with a software
     * one. If init fails, the whole player moves to SW; on success the new decoder starts and a
     * seek to the current time realigns it.
     */
    private void switchToAudioDecoder(int track) {
        if (view != null) {
            if (audioDecoder != null) {
                audioDecoder.release();
                synchronized (audioDecoder) {
                    audioDecoder.notify();
                }
            }
            audioDecoder = new SwAudioDecoder(this, track);
            if (!audioDecoder.init()) {
                switchToFfmpeg();
            } else {
                Logger.info("switchToAudio");
                audioDecoder.start();
                this.seekTo(getCurrentTime());
            }

        }
    }

    private void setupDecoders(Pair<VideoDecoder, AudioDecoder> decoders) {
        // A pair that arrives after the view is gone is released, not installed.
        if (!this.isReady()) {
            if (decoders.first != null) {
                decoders.first.release();
            }

            if (decoders.second != null) {
                decoders.second.release();
            }

        } else {
            this.fxAudio = decoders.second instanceof FxAudioDecoder;
            // A null video decoder means init failed. The audio decoder is dropped; SW falls
            // through to EXO and other types fall back to SW.
            if (decoders.first == null) {
                if (this.decoderType == DecoderType.SW) {
                    if (decoders.second != null) {
                        decoders.second.release();
                    }
                    this.switchToExo();
                } else {
                    if (decoders.second != null) {
                        decoders.second.release();
                    }
                    switchToFfmpeg();
                }
            } else {
                this.videoDecoder = decoders.first;
                this.audioDecoder = decoders.second;
                // The seek or play is issued before either decoder starts, as in the audio-only
                // setup.
                if (this.startPos > 0L) {
                    this.seekTo(this.startPos);
                } else {
                    this.play();
                }

                decoders.first.start();
                decoders.second.start();
                if (this.fxAudio && this.view != null) {
                    this.view.onFxAudioStarted();
                }
            }

            Logger.info("decoderType = " + this.decoderType);
        }
    }

    private void onAudioOnlyDecoderError(Throwable cause) {
        Logger.error(cause);
        String msg = ReplayApplication.getInstance().getString(R.string.err_all_codec);
        this.mainHandler.post(() -> {
            this.view.onError(msg);
        });
    }

    @Override
    public SurfaceHolder.Callback getSurfaceCallback() {
        return this;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.warn("surfaceCreated : decoderType - " + this.decoderType);
        if (!this.isReady()) {
            Logger.warn("view already destroyed.");
        } else {
            // EXO builds its controller on the main thread, only if none exists yet, using the
            // surface, play request, start position and speed.
            if (this.decoderType == DecoderType.EXO) {
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (FxPlayer.this.exoPlayer == null) {
                            FxPlayer.this.exoPlayer = new PlayerController(FxPlayer.this, FxPlayer.this.duration, FxPlayer.this.audioLanguage);
                            FxPlayer.this.exoPlayer.prepare(holder.getSurface(), FxPlayer.this.playRequested, FxPlayer.this.startPos, FxPlayer.this.getSpeed());
                        }
                        if (FxPlayer.this.subtitles != null) {
                            FxPlayer.this.subtitles.play();
                        }
                    }
                });
            } else {
                // A track kept by a decoder rebuild takes priority over the default track.
                int audioIndex = this.defaultAudioIndex;
                if (this.pendingAudioTrack >= 0) {
                    audioIndex = this.pendingAudioTrack;
                }

                getSubscriptions().add(Observable.zip(this.createVideoDecoderAsync(), this.createAudioDecoderAsync(audioIndex), (video, audio) -> new Pair<>(video, audio)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((decoderPair) -> {
                    this.setupDecoders(decoderPair);
                }, this::onDecoderError));
            }

        }
    }

    private void reportCaptureError(Throwable error) {
        if (this.view != null) {
            this.view.onCaptureResult(false, "");
        }

        Logger.error(error);
    }

    /**
     * A null path means no bitmap was saved and is reported as a failed capture with an empty
     * path.
     */
    private void reportCaptureResult(String path) {
        if (this.view != null) {
            if (path == null) {
                this.view.onCaptureResult(false, "");
            } else {
                this.view.onCaptureResult(true, path);
            }

        }
    }

    /**
     * Encodes and saves on an io thread, then reports the result or the error on the main thread.
     */
    public final void saveScreenshot(Bitmap bitmap) {
        getSubscriptions().add(Single.fromCallable(() -> {
            return encodeBitmap(bitmap);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::reportCaptureResult, this::reportCaptureError));
    }

    public static String encodeBitmap(Bitmap bitmap) throws Exception {
        return bitmap != null ? ScreenshotSaver.INSTANCE.saveBitmap(bitmap, true) : null;
    }

    @Override
    public void onFFBitmapCreated(final Bitmap bitmap) {
        saveScreenshot(bitmap);
    }

    @Override
    public void onCapture(Bitmap bitmap) {
        this.saveScreenshot(bitmap);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int rotation, boolean changed) {
        // Keeps the size for getVideoSize before forwarding it to the view.
        this.videoSize = new Pair<>(width, height);
        if (view != null) {
            view.onVideoSizeChanged(width, height, rotation, changed);
        }
    }

    public List<VideoMetadata> getMediaList() {
        return mediaList.getItems();
    }

    @Override
    public VideoMetadata getPreviousMetadata() {
        return mediaList.getPrevious();
    }

    @Override
    public VideoMetadata getMetadata() {
        return mediaList.getMetadata();
    }

    /**
     * Audio-only play gets a NullVideoDecoder with no init. Otherwise an init failure releases the
     * decoder and emits null, which setupDecoders treats as a failed video path.
     */
    private Observable<VideoDecoder> createVideoDecoder() {
        Logger.info("initVideoDecoder");
        VideoDecoder decoder;
        if (audioOnly) {
            decoder = new NullVideoDecoder(this);
        } else {
            if (decoderType == DecoderType.HWP) {
                decoder = new HwVideoDecoder(this);
            } else {
                decoder = new SwVideoDecoder(this);
            }

            if (!decoder.init(view.getRenderView())) {
                Logger.warn("initVideoDecoder fail : " + decoder.getClass().getSimpleName());
                decoder.release();
                decoder = null;
            }
        }

        return Observable.just(decoder);
    }

    public final Observable<AudioDecoder> createAudioDecoderAsync(final int trackIndex) {
        return Observable.defer(() -> {
            return this.createAudioDecoder(trackIndex);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * HWP tries hardware audio, then software. SW tries software directly. If that fails too,
     * FxAudioDecoder is used without an init call, and audioFallback records the failed software
     * decoder's answer.
     */
    private Observable<AudioDecoder> createAudioDecoder(int trackIndex) {
        Logger.info("initAudioDecoder");
        AudioDecoder decoder;
        if (decoderType == DecoderType.HWP) {
            decoder = new HwAudioDecoder(this, trackIndex);
        } else {
            decoder = new SwAudioDecoder(this, trackIndex);
        }

        boolean initialized = decoder.init();
        if (!initialized) {
            Logger.warn("initAudioDecoder fail : " + decoder.getClass().getSimpleName());
            decoder.release();
            if (decoderType == DecoderType.HWP) {
                decoder = new SwAudioDecoder(this, trackIndex);
                initialized = decoder.init();
                if (!initialized) {
                    Logger.warn("initAudioDecoder fail : " + SwAudioDecoder.class.getSimpleName());
                    decoder.release();
                    audioFallback = decoder.requiresFallback();
                    decoder = new FxAudioDecoder(this);
                }
            } else {
                audioFallback = decoder.requiresFallback();
                decoder = new FxAudioDecoder(this);
            }
        }

        Logger.warn("initAudioDecoder : " + decoder.getClass().getSimpleName());
        return Observable.just(decoder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.warn("surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.warn("surfaceDestroyed");
    }

    @Override
    public void restorePlayState() {
        // Re-applies the user's last play or pause request, not the core's current state.
        if (playRequested) {
            play();
        } else {
            pause();
        }
    }

    @Override
    public long getLoopEnd() {
        // With no core the loop end is Long.MAX_VALUE.
        return this.core == null ? Long.MAX_VALUE : this.core.getLoopEnd();
    }

    @Override
    public boolean isLast() {
        return mediaList.isLast();
    }

    public long getSubtitleOffset() {
        return this.subtitles != null ? this.subtitles.getOffset() : 0L;
    }

    /**
     * Returns false when no subtitle manager is loaded.
     */
    public boolean seekSubtitle(long subtitleOffset) {
        if (this.subtitles != null) {
            this.subtitles.seek(subtitleOffset);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clock based on the current time in microseconds; offset marks its zero point, so elapsed is
     * now minus offset.
     */
    public static class ElapsedClock {
        private long offset = 0L;

        private ElapsedClock() {
        }

        // microseconds since the offset
        private long elapsed() {
            return System.currentTimeMillis() * 1000L - this.offset;
        }

        private void setOffset(long offset) {
            this.offset = offset;
        }
    }

    /**
     * Loaded from settings when the player is built, because FxPlayer creates it in a field
     * initializer.
     */
    public class ViewSettings {
        public FxPlayer.FitMode fitMode = FxPlayer.FitMode.FULL;
        public int seekInterval = 0;
        public boolean seekDirty = false;

        public ViewSettings() {
            this.loadFitMode();
            this.clearSeekDirty();
            this.loadSeekInterval();
        }

        public final void loadFitMode() {
            // valueOf throws for a stored name that the enum lacks. FRAME maps to NORMAL, and any
            // value not listed leaves the FULL default.
            SettingConst.FitType fitType = SettingConst.FitType.valueOf(SettingsHelper.getInstance().getStringSetting(SettingConst.SettingKey.FIT_TYPE_STRING));
            if (fitType == SettingConst.FitType.FULL) {
                fitMode = FitMode.FULL;
            } else if (fitType == SettingConst.FitType.FORCE) {
                fitMode = FitMode.FORCE;
            } else if (fitType == SettingConst.FitType.FRAME) {
                fitMode = FitMode.NORMAL;
            } else if (fitType == SettingConst.FitType.CROP) {
                fitMode = FitMode.CROP;
            } else if (fitType == SettingConst.FitType.R21_9) {
                fitMode = FitMode.R21_9;
            } else if (fitType == SettingConst.FitType.R16_9) {
                fitMode = FitMode.R16_9;
            } else if (fitType == SettingConst.FitType.R4_3) {
                fitMode = FitMode.R4_3;
            } else if (fitType == SettingConst.FitType.R1_1) {
                fitMode = FitMode.R1_1;
            }

        }

        public final void loadSeekInterval() {
            // The stored name is converted to its enum value, and toNumber gives the interval kept
            // here.
            this.seekInterval = SettingConst.SeekInterval.valueOf(SettingsHelper.getInstance().getStringSetting(SettingConst.SettingKey.SEEK_INTERVAL_STRING)).toNumber();
        }

        public final void clearSeekDirty() {
            this.seekDirty = false;
        }
    }

    public interface PlaybackSpeedListener {
        void onSpeedChanged(float speed);
    }

    /**
     * code holds the numeric value of each mode, from 0 for NORMAL to 7 for R1_1.
     */
    public enum FitMode {
        NORMAL(0),
        FULL(1),
        FORCE(2),
        CROP(3),
        R21_9(4),
        R16_9(5),
        R4_3(6),
        R1_1(7);

        public int code;

        FitMode(int code) {
            this.code = code;
        }
    }

}
