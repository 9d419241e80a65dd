package decoder;

import app.player.FxPlayer;

import tv.renlera.medialibrary.FFMediaCodec;

/**
 * Stand-in for the FFmpeg software audio decoder: it takes any track whose codec the FFmpeg
 * stand-in knows.
 */
public class SwAudioDecoder extends AudioDecoder {

    public SwAudioDecoder(FxPlayer player, int trackIndex) {
        super(player, trackIndex);
    }

    @Override
    protected boolean accepts(FFMediaCodec source) {
        return !source.getAudioCodecName().isEmpty();
    }
}
