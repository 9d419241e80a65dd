/*
 * Carries a video's metadata, its playlist, optional network config and playback options, most
 * with defaults.
 */
package app.main

import playback.DecoderType
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.fplayer.model.VideoMetadata

/**
 * Only the last three properties are var, so callers can set them after construction, and they
 * still count in equals, hashCode and copy.
 */
data class PlayRequestItem(
    val metadata: VideoMetadata,
    val plist: ArrayList<VideoMetadata>,
    val networkConfig: NetworkConfig?,
    val playBeginning: Boolean = false,
    val playAudioMode: Boolean = false,
    val decoderType: DecoderType? = null,
    val playFullMode: Boolean = false,
    val playWhenReady: Boolean = true,
    val shuffleList: ArrayList<VideoMetadata>? = null,
    val initialSpeed: Float = 0f,
    val audioTrackIndex: Int = 0,
    var extraReqFolderType: FolderType = FolderType.RF_NONE,
    var extraReqFolderPath: String? = null,
    var isUrlType: Boolean = false
)
