package decoder;

import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.view.SurfaceView;
import android.view.View;

import app.player.FxPlayer;

import render.CaptureRenderView;
import tv.renlera.medialibrary.FFVideoCodec;

/**
 * Stand-in for the hardware video decoder (MediaExtractor and MediaCodec drawing to a Surface).
 * It takes a stream only when the platform lists a decoder for its codec and size; the header
 * reading of the FFmpeg stand-in serves as the extractor.
 */
public class HwVideoDecoder extends VideoDecoder {
    private FFVideoCodec source;

    public HwVideoDecoder(FxPlayer player) {
        super(player);
    }

    @Override
    public boolean init(View renderView) {
        if (!(renderView instanceof SurfaceView) && !(renderView instanceof CaptureRenderView)) {
            return false;
        }
        source = new FFVideoCodec(player.getMetadata()._fullPath, null);
        if (source.getPtr() == 0L) {
            return false;
        }
        MediaFormat format = MediaFormat.createVideoFormat(source.getVideoMimeType(), (int) source.getFrameWidth(), (int) source.getFrameHeight());
        if (new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format) == null) {
            return false;
        }
        source.start();
        reportFormat(source.getDurationUs(), source.getFrameRate(), (int) source.getFrameWidth(), (int) source.getFrameHeight());
        return true;
    }

    @Override
    protected long nextFrame() {
        return source.dequeueOutputBuffer();
    }

    @Override
    protected void seekSource(long positionUs) {
        source.seekToTimeSec(positionUs / 1_000_000L);
    }

    @Override
    protected void close() {
        if (source != null) {
            source.stop();
            source.destroy();
        }
    }
}
