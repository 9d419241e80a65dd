package app.vod

/**
 * Told by the trend player when a video is (un)favourited or played, so it can be stored.
 */
interface HistoryListener {
    fun onFavoriteChanged(isFavorite: Boolean, videoId: String)

    fun onHistoryAdded(info: VodInfo)
}
