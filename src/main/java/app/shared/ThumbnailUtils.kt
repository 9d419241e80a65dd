package app.shared

object ThumbnailUtils {
    /** The thumbnail that YouTube serves for a video id. */
    fun buildUrl(videoId: String): String = "https://i.ytimg.com/vi/$videoId/hqdefault.jpg"
}
