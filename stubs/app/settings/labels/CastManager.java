package app.settings.labels;

/**
 * Stand-in for the app's cast manager, which wraps the Google Cast framework (not served here).
 * No cast device can be connected, so no media is being cast and every file plays locally.
 */
public class CastManager {
    public static final CastManager instance = new CastManager();

    private String castingPath = null;

    /** True when the media is the one now being sent to a connected cast device. */
    public boolean isSupported(String path) {
        return castingPath != null && castingPath.equals(path);
    }

    /** Ends the cast session, if any. */
    public static void release() {
        instance.castingPath = null;
    }
}
