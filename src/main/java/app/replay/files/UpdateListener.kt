package app.replay.files

import app.media.db.PlayContent

/** Told when a shown file's stored details (subtitles, length, frame size) should be checked again. */
interface UpdateListener {
    fun onNeedRefresh(content: PlayContent)
}
