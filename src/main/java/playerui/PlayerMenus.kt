/*
 * Fixed groups of player option menu entries, one read-only list per playback situation: full
 * local playback, the shorter main set, casting, favorites and download links. The lists are built
 * once per instance and hold enum values only.
 */
package playerui

import tv.renlera.fplayer.model.PlayerOptionMenu

/** 플레이어 옵션 메뉴 그룹 목록. */
internal class PlayerMenus {
    /** 전체 플레이어 옵션 메뉴 목록. */
    val allMenus = listOf(
        PlayerOptionMenu.QC_PLAY_RATE,      PlayerOptionMenu.QC_BACKGROUND_PLAY,
        PlayerOptionMenu.QC_MUTE,           PlayerOptionMenu.QC_EQ,
        PlayerOptionMenu.QC_SYNC_AUDIO,     PlayerOptionMenu.QC_SUBTITLE_TRACK,
        PlayerOptionMenu.QC_SYNC_SUBTITLE,  PlayerOptionMenu.QC_CAPTURE,
        PlayerOptionMenu.QC_ENCODE_VIDEO,   PlayerOptionMenu.QC_ENCODE_AUDIO,
        PlayerOptionMenu.QC_ENCODE_GIF,     PlayerOptionMenu.QC_SHARE
    )

    /**
     * The first eight entries of allMenus, in the same order, without the encoding and share
     * entries.
     */
    val mainMenus = listOf(
        PlayerOptionMenu.QC_PLAY_RATE,
        PlayerOptionMenu.QC_BACKGROUND_PLAY,
        PlayerOptionMenu.QC_MUTE,
        PlayerOptionMenu.QC_EQ,
        PlayerOptionMenu.QC_SYNC_AUDIO,
        PlayerOptionMenu.QC_SUBTITLE_TRACK,
        PlayerOptionMenu.QC_SYNC_SUBTITLE,
        PlayerOptionMenu.QC_CAPTURE
    )
    /**
     * Casting uses its own entries, none of which appear in the other lists.
     */
    val castMenus = listOf(
        PlayerOptionMenu.QC_CAST_MUTE,
        PlayerOptionMenu.QC_CAST_SUBTITLE_FILE,
        PlayerOptionMenu.QC_CAST_SUBTITLE_TRACK,
        PlayerOptionMenu.QC_CAST_SUBTITLE_SETTING,
        PlayerOptionMenu.QC_CAST_TIMER
    )
    val favoriteMenus     = listOf(PlayerOptionMenu.QC_MUTE, PlayerOptionMenu.QC_FAVORITE, PlayerOptionMenu.QC_LINK)
    /**
     * The same three entries as favoriteMenus, in the same order, with the link download entry
     * appended last.
     */
    val downloadLinkMenus = listOf(PlayerOptionMenu.QC_MUTE, PlayerOptionMenu.QC_FAVORITE, PlayerOptionMenu.QC_LINK, PlayerOptionMenu.QC_LINK_DL)
}
