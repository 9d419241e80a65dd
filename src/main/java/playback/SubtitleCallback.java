package playback;

/**
 * Where the subtitle manager shows the current cue.
 */
public interface SubtitleCallback {
    void showSubtitle(CharSequence subtitle);

    void setVisible(boolean visible);
}
