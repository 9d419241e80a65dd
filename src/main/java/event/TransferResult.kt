package event

import app.gesture.RangeProgress
import playback.DecoderType
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.fplayer.model.VideoMetadata

/**
 * The session the background audio player hands over when asked to: the video, its lists and
 * source, where it was (seconds), speed, audio track, decoder and repeat range.
 */
class TransferResult(
    val metadata: VideoMetadata?,
    val playlist: ArrayList<VideoMetadata>,
    val shuffleList: ArrayList<VideoMetadata>?,
    val networkConfig: NetworkConfig?,
    val positionSec: Long,
    val speed: Float,
    val audioTrack: Int,
    val decoderType: DecoderType?,
    val repeatRange: RangeProgress,
)
