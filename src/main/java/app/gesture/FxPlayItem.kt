package app.gesture

import java.io.Serializable
import playback.DecoderType
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.medialibrary.FFSurfaceView

/**
 * What the player screen plays, kept in its arguments. All properties are var, so equals and
 * hashCode change when a field is reassigned; avoid reassigning while used as a map key.
 */
data class FxPlayItem(
    var videoMetadata : VideoMetadata,
    var speed : Float,
    var decoderType : DecoderType?,
    var playBeginning : Boolean,
    var renderMode : FFSurfaceView.RenderMode,
    var audiotrackIndex : Int,
    var networkConfig : NetworkConfig?
) : Serializable {
    override fun toString(): String {
        return "FxPlayItem(videoMetadata=$videoMetadata, speed=$speed, decoderType=$decoderType, playBeginning=$playBeginning, renderMode=${renderMode}, audiotrackIndex=$audiotrackIndex, networkConfig=$networkConfig)"
    }
}
