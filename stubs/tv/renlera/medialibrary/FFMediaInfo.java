package tv.renlera.medialibrary;

/**
 * Stand-in for the native FFmpeg media probe: what FFMediaCodec reads from the file's header
 * (length, frame size and rate, codecs), with no stream opened for decoding.
 */
public class FFMediaInfo extends FFMediaCodec {

    public FFMediaInfo(String path) {
        super(path, false, false);
    }
}
