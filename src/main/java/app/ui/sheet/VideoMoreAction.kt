package app.ui.sheet

/**
 * These are the values VideoMoreSheet reports through VideoMoreActions, one per row of the sheet.
 */
enum class VideoMoreAction {
    PLAY_BEGIN,
    RESUME,
    PLAY_AUDIO,
    DELETE,
    CODEC_INFO,
    RENAME,
    TO_SECRET,
    TO_LOCAL,
    SHARE,
    SELECT
}
