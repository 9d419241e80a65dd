package decoder;

import android.media.MediaCodecList;
import android.media.MediaFormat;

import app.player.FxPlayer;

import tv.renlera.medialibrary.FFMediaCodec;

/**
 * Stand-in for the hardware audio decoder: it takes a track only when the platform lists a
 * decoder for its codec.
 */
public class HwAudioDecoder extends AudioDecoder {

    public HwAudioDecoder(FxPlayer player, int trackIndex) {
        super(player, trackIndex);
    }

    @Override
    protected boolean accepts(FFMediaCodec source) {
        if (source.getAudioMimeType().isEmpty()) {
            return false;
        }
        MediaFormat format = MediaFormat.createAudioFormat(source.getAudioMimeType(), source.getSampleRate(), source.getChannelCount());
        return new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format) != null;
    }
}
