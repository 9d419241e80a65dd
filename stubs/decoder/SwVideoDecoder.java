/*
 * Opens the stream only for an FFSurfaceView; seeks go to the codec in whole seconds, so 2,500,000
 * µs lands at second 2.
 */
package decoder;

import android.view.View;

import app.player.FxPlayer;

import tv.renlera.medialibrary.FFSurfaceView;
import tv.renlera.medialibrary.FFVideoCodec;

/**
 * Stand-in for the FFmpeg software video decoder drawing into an FFSurfaceView. It takes any
 * stream whose codec the FFmpeg stand-in knows.
 */
public class SwVideoDecoder extends VideoDecoder {
    private FFVideoCodec codec;

    public SwVideoDecoder(FxPlayer player) {
        super(player);
    }

    @Override
    public boolean init(View renderView) {
        if (!(renderView instanceof FFSurfaceView)) {
            return false;
        }
        codec = new FFVideoCodec(player.getMetadata()._fullPath, (FFSurfaceView) renderView);
        if (codec.getPtr() == 0L) {
            return false;
        }
        codec.start();
        reportFormat(codec.getDurationUs(), codec.getFrameRate(), (int) codec.getFrameWidth(), (int) codec.getFrameHeight());
        return true;
    }

    @Override
    protected long nextFrame() {
        return codec.dequeueOutputBuffer();
    }

    @Override
    protected void seekSource(long positionUs) {
        codec.seekToTimeSec(positionUs / 1_000_000L);
    }

    @Override
    protected void render(long timestampUs) {
        codec.renderOutputBuffer(false, renderMode);
    }

    @Override
    protected void close() {
        if (codec != null) {
            codec.stop();
            codec.destroy();
        }
    }
}
