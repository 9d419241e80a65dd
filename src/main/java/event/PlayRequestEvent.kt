package event

import app.gesture.RangeProgress
import playback.DecoderType
import tv.renlera.fplayer.model.VideoMetadata

/**
 * Asks the app's player to go on with a video that the background audio player was playing: its
 * list, where it was (seconds), speed, audio track, decoder and repeat range.
 */
class PlayRequestEvent(
    val metadata: VideoMetadata?,
    val playlist: ArrayList<VideoMetadata>,
    val positionSec: Long,
    val speed: Float,
    val audioTrack: Int,
    val decoderType: DecoderType?,
    val repeatRange: RangeProgress,
)
