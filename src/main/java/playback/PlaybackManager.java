package playback;

/**
 * The stages a player goes through, as the player screen's state store shows them.
 */
public class PlaybackManager {
    public enum State {
        IDLE,
        BUFFERING,
        READY,
        ENDED
    }
}
