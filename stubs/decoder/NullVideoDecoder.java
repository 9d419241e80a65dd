package decoder;

import android.view.View;

import app.player.FxPlayer;

import tv.renlera.medialibrary.FFMediaInfo;

/**
 * Stand-in for the video decoder of audio-only playback, which draws nothing and keeps the clock
 * for the audio: it steps through the stream's length in 100 ms steps.
 */
public class NullVideoDecoder extends VideoDecoder {
    private static final long STEP_US = 100_000L;
    private long durationUs = -1L;
    private long next = 0L;

    public NullVideoDecoder(FxPlayer player) {
        super(player);
    }

    @Override
    public boolean init(View renderView) {
        return true;
    }

    @Override
    protected long nextFrame() {
        if (durationUs < 0) {
            FFMediaInfo info = new FFMediaInfo(player.getMetadata()._fullPath);
            durationUs = info.getDurationUs();
            reportFormat(durationUs, 1_000_000.0 / STEP_US, 0, 0);
        }
        if (next >= durationUs) {
            return -1L;
        }
        long time = next;
        next += STEP_US;
        return time;
    }

    @Override
    protected void seekSource(long positionUs) {
        next = positionUs - positionUs % STEP_US;
    }
}
