/*
 * Wraps a callback that gets the clicked video together with its overlay mode flag.
 */
package app.player.callbacks

import tv.renlera.fplayer.model.VideoMetadata

class VideoClickHandler(private val clickListener: (VideoMetadata, Boolean) -> Unit) {
    fun dispatchVideoClick(content: VideoMetadata, overlayMode: Boolean) {
        clickListener(content, overlayMode)
    }
}
