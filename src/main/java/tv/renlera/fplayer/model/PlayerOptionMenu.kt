package tv.renlera.fplayer.model

/**
 * What the player's controls ask for: the QC_ entries are rows of the quick menu, the others the
 * panels that the bottom bar's buttons open. The value is the text shown where a row has no string
 * of its own.
 */
enum class PlayerOptionMenu(val value: String) {
    QC_PLAY_RATE("Playback speed"),
    QC_BACKGROUND_PLAY("Background play"),
    QC_MUTE("Mute"),
    QC_EQ("Equalizer"),
    QC_SYNC_AUDIO("Audio sync"),
    QC_SUBTITLE_TRACK("Subtitle track"),
    QC_SUBTITLE_SELECT("Subtitle file"),
    QC_SYNC_SUBTITLE("Subtitle sync"),
    QC_CAPTURE("Screenshot"),
    QC_ENCODE_VIDEO("Cut video"),
    QC_ENCODE_AUDIO("Extract audio"),
    QC_ENCODE_GIF("Make GIF"),
    QC_SHARE("Share"),
    QC_LINK("Copy link"),
    QC_LINK_DL("Copy download link"),
    QC_FAVORITE("Favorite"),
    QC_MORE("More"),
    QC_CAST_MUTE("Mute"),
    QC_CAST_SUBTITLE_FILE("Subtitle file"),
    QC_CAST_SUBTITLE_TRACK("Subtitle track"),
    QC_CAST_SUBTITLE_SETTING("Subtitle settings"),
    QC_CAST_TIMER("Sleep timer"),
    SYNC_AUDIO("Audio sync"),
    AUDIO_TRACK("Audio track"),
    SCREEN_RATIO("Screen ratio"),
    PLAY_REPEAT("Repeat"),
    OPTION_SETTING("Settings"),
    AUDIO_EQ("Equalizer"),
    PLAY_SPEED("Playback speed"),
    SUBTITLE_SELECT("Subtitle file"),
    SUBTITLE_SETTING("Subtitle settings"),
    SYNC_SUBTITLE("Subtitle sync"),
    SUBTITLE_TRACK("Subtitle track"),
    TIMER("Sleep timer"),
    PLAYLIST("Playlist")
}
