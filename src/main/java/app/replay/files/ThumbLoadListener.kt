package app.replay.files

/** Told when a file's thumbnail is ready at thumbPath, so the library can store it. */
interface ThumbLoadListener {
    fun onThumbLoaded(fullPath: String, thumbPath: String)
}
