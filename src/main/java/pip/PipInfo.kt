package pip

import java.io.Serializable
import playback.DecoderType
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.medialibrary.FFSurfaceView

/**
 * What the popup hands back to the app's player when it returns there: the video (its
 * _playedTimeSec is where to go on), its lists, source, speed, decoder, render mode and track.
 */
class PipInfo(
    val metadata: VideoMetadata,
    val playlist: ArrayList<VideoMetadata>,
    val shuffleList: ArrayList<VideoMetadata>?,
    val networkConfig: NetworkConfig?,
    val speed: Float,
    val decoderType: DecoderType?,
    val isAudioMode: Boolean,
    val renderMode: FFSurfaceView.RenderMode?,
    val audioTrack: Int,
    val originCurrentVideoShown: Boolean,
) : Serializable
