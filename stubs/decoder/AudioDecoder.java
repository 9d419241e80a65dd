package decoder;

import java.util.ArrayList;
import java.util.List;

import app.player.FxPlayer;

import tv.renlera.medialibrary.FFMediaCodec;

/**
 * Stand-in for the app's audio decoders (hardware, FFmpeg, and its own), which need a device and
 * the native library. It reads the audio tracks of the stream and takes a track as the real one
 * would, but plays no sound: the video decoder keeps the clock.
 */
public abstract class AudioDecoder {
    protected final FxPlayer player;
    protected final int trackIndex;
    protected final List<String> languages = new ArrayList<>();
    protected FFMediaCodec source;
    private int currentTrack;

    protected AudioDecoder(FxPlayer player, int trackIndex) {
        this.player = player;
        this.trackIndex = trackIndex;
        this.currentTrack = trackIndex;
    }

    /** Opens the track; false when this decoder cannot play it. */
    public boolean init() {
        source = new FFMediaCodec(player.getMetadata()._fullPath, false, false);
        languages.addAll(source.getAudioLanguages());
        return source.getPtr() != 0L && trackIndex >= 0 && trackIndex < languages.size() && accepts(source);
    }

    protected abstract boolean accepts(FFMediaCodec source);

    /** Nothing is played, so there is no output to start. */
    public void start() {
    }

    public void release() {
        if (source != null) {
            source.destroy();
        }
    }

    /** Drops what was decoded, e.g. after the audio output changed. */
    public void flush() {
    }

    /** A stand-in holds no queued sound, so a seek never has to wait for it. */
    public boolean isBusy() {
        return false;
    }

    /** True when the stream has audio that only the app's own decoder can take. */
    public boolean requiresFallback() {
        return source != null && source.getPtr() != 0L && !languages.isEmpty() && !accepts(source);
    }

    public int getCurrentTrack() {
        return currentTrack;
    }

    public int getTrackCount() {
        return languages.size();
    }

    public String getTrackName(int track) {
        return track >= 0 && track < languages.size() ? languages.get(track) : "";
    }

    public boolean selectTrack(int track) {
        if (track < 0 || track >= languages.size()) {
            return false;
        }
        currentTrack = track;
        return true;
    }
}
