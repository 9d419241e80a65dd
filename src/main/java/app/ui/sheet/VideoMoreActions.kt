/*
 * Adapts a single lambda into ten callbacks, each passing its own VideoMoreAction, so the caller
 * of VideoMoreSheet handles every menu choice in one function.
 */
package app.ui.sheet

class VideoMoreActions(private val listener: (VideoMoreAction) -> Unit) {
    fun onPlayBegin() = listener(VideoMoreAction.PLAY_BEGIN)
    fun onResume() = listener(VideoMoreAction.RESUME)
    fun onPlayAudio() = listener(VideoMoreAction.PLAY_AUDIO)
    fun onDelete() = listener(VideoMoreAction.DELETE)
    fun onCodecInfo() = listener(VideoMoreAction.CODEC_INFO)
    fun onRename() = listener(VideoMoreAction.RENAME)
    fun onToSecret() = listener(VideoMoreAction.TO_SECRET)
    fun onToLocal() = listener(VideoMoreAction.TO_LOCAL)
    fun onShare() = listener(VideoMoreAction.SHARE)
    fun onSelect() = listener(VideoMoreAction.SELECT)
}
