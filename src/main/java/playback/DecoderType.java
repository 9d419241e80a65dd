package playback;

/**
 * How video is decoded: EXO through ExoPlayer, HWP through the device's hardware codecs, SW
 * through FFmpeg in software. Sent in Intent extras, hence Serializable (as every enum is).
 */
public enum DecoderType {
    EXO,
    HWP,
    SW
}
