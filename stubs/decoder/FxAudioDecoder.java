package decoder;

import app.player.FxPlayer;

import tv.renlera.medialibrary.FFMediaCodec;

/**
 * Stand-in for the app's own audio decoder, the last one tried: it takes the stream whatever its
 * audio, starting on the first track.
 */
public class FxAudioDecoder extends AudioDecoder {

    public FxAudioDecoder(FxPlayer player) {
        super(player, 0);
    }

    @Override
    public boolean init() {
        super.init();
        return true;
    }

    @Override
    protected boolean accepts(FFMediaCodec source) {
        return true;
    }
}
