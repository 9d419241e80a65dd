package app.gesture

import playback.DecoderType
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.medialibrary.FFSurfaceView

/**
 * All properties are var, so equals and hashCode change when a field is reassigned; avoid
 * reassigning while used as a map key.
 */
data class FxPlayItem(
    var videoMetadata : VideoMetadata,
    var speed : Float,
    var decoderType : DecoderType?,
    var playBeginning : Boolean,
    var renderMode : FFSurfaceView.RenderMode,
    var audiotrackIndex : Int,
    var networkConfig : NetworkConfig?
) {
    override fun toString(): String {
        return "FxPlayItem(videoMetadata=$videoMetadata, speed=$speed, decoderType=$decoderType, playBeginning=$playBeginning, renderMode=${renderMode}, audiotrackIndex=$audiotrackIndex, networkConfig=$networkConfig)"
    }
}
