/*
 * Declares what a player offers the screen that hosts it and what its decoders call back into it.
 * On the host side, prepare takes a video with its callback, start position, speed, audio track
 * and decoder. The host then drives playback, seeking and decoder switches and reads state through
 * the getters. The methods after the decoders' comment take frames, stream state and clock
 * updates. Status comes back as PlaybackStatus, not as PlaybackManager.State.
 */
package playback;

import android.view.SurfaceHolder;

import java.util.ArrayList;

import app.player.FxPlayer;
import app.settings.labels.PlaybackState.PlaybackStatus;

import tv.renlera.fplayer.model.VideoMetadata;

/**
 * A player as its host and its decoders see it. Times are in microseconds.
 */
public interface Player {
    void prepare(VideoMetadata video, PlayerCallback viewer, boolean playOnReady, long position, float playbackSpeed, int audioTrackToUse, DecoderType decoderTypeToUse);

    /**
     * The SubtitleCallback passed here is where the current cue is shown and where its visibility
     * is set.
     */
    void initSubtitles(String subtitlePath, ArrayList<String> embeddedSubtitles, String embeddedPrefix, boolean needsAutoSelect, SubtitleCallback callback);

    /**
     * Being a SurfaceHolder.Callback, it is told when the render surface is created, changed and
     * destroyed once it is added to that surface's holder.
     */
    SurfaceHolder.Callback getSurfaceCallback();

    void play();

    void pause();

    void stop();

    void release();

    void reset();

    boolean seekTo(long position);

    boolean seekWithDelay(long position);

    PlaybackStatus getState();

    DecoderType getDecoderType();

    VideoMetadata getMetadata();

    VideoMetadata getPreviousMetadata();

    boolean isLast();

    String getSubtitlePath();

    String getSubtitleName();

    int getAudioTrack();

    float getSpeed();

    long getCurrentTime();

    long getCurrentPosition();

    long getMaxPosition();

    long getBufferedPosition();

    int getBufferCount();

    long getLoopEnd();

    long getStartPosition();

    boolean isNearEnd(long position);

    boolean isLive();

    boolean isRemote();

    boolean isReady();

    boolean isCoreReady();

    boolean isFinished();

    boolean isBuffering();

    boolean isRepeatEnabled();

    boolean isFxAudio();

    FxPlayer.ViewSettings getViewSettings();

    void setHwAllowed(boolean allowed);

    /**
     * Each switch answers with a boolean. Per PlayerCallback, a decoder switch can lead the player
     * to ask its host, through onSeekRequested, to prepare it again at the position.
     */
    boolean switchToFfmpeg();

    boolean switchToExo();

    boolean switchToFx();

    boolean switchToAudio(int track);

    void setAudioLanguage(String language);

    // The decoders' side: they report frames, the stream's state and the clock.
    void setCoreState(PlaybackStatus state);

    void setCoreIndex(int index);

    void setFrameTime(long timestamp);

    void setStartTime(long startTime);

    void setRate(double rate);

    void setSyncOffset(long offset);

    void setDelay(long ticks);

    void setLastSeek(long sec);

    void setVolume(long volume);

    void onVideoSizeChanged(int width, int height, int rotation, boolean changed);

    long getElapsedTime();

    void resetClock();

    void adjustClock(long delta);

    void setSeeking(boolean value);

    boolean isSeeking();

    void restorePlayState();

    boolean isPlayerReady();

    void setPlayerReady(boolean ready);
}
