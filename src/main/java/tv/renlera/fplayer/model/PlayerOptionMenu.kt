/*
 * Each constant is one menu or quick-control entry with the English label its row shows. Labels
 * repeat: QC_MUTE and QC_CAST_MUTE are both Mute, and QC_PLAY_RATE and PLAY_SPEED are both Speed.
 * A label therefore does not identify a constant, so entries are compared as constants, not by
 * value.
 */
package tv.renlera.fplayer.model

/**
 * The player's option and quick-control entries; value is the label a menu row shows.
 */
enum class PlayerOptionMenu(val value: String) {
    QC_PLAY_RATE("Speed"),
    QC_BACKGROUND_PLAY("Play in background"),
    QC_MUTE("Mute"),
    QC_EQ("Equalizer"),
    QC_SYNC_AUDIO("Audio sync"),
    QC_SUBTITLE_TRACK("Subtitle track"),
    QC_SYNC_SUBTITLE("Subtitle sync"),
    QC_CAPTURE("Screenshot"),
    QC_ENCODE_VIDEO("Cut video"),
    QC_ENCODE_AUDIO("Cut audio"),
    QC_ENCODE_GIF("Make GIF"),
    QC_SHARE("Share"),
    QC_CAST_MUTE("Mute"),
    QC_CAST_SUBTITLE_FILE("Subtitle file"),
    QC_CAST_SUBTITLE_TRACK("Subtitle track"),
    QC_CAST_SUBTITLE_SETTING("Subtitle settings"),
    QC_CAST_TIMER("Sleep timer"),
    QC_FAVORITE("Favourite"),
    QC_LINK("Copy link"),
    QC_LINK_DL("Download"),
    QC_MORE("More"),
    QC_SUBTITLE_SELECT("Subtitle file"),
    /**
     * From here the entries have no QC_ prefix, and several reuse labels of the quick controls
     * above.
     */
    SYNC_AUDIO("Audio sync"),
    AUDIO_TRACK("Audio track"),
    SCREEN_RATIO("Screen ratio"),
    PLAY_REPEAT("Repeat"),
    OPTION_SETTING("Settings"),
    AUDIO_EQ("Equalizer"),
    PLAY_SPEED("Speed"),
    SUBTITLE_SELECT("Subtitle file"),
    SUBTITLE_SETTING("Subtitle settings"),
    SYNC_SUBTITLE("Subtitle sync"),
    SUBTITLE_TRACK("Subtitle track"),
    TIMER("Sleep timer"),
    PLAYLIST("Playlist")
}
