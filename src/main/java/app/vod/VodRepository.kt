/*
 * Provides the app's access to stored videos through VodDao. Sort order and the favorite filter
 * are read from Preferences each time a list is requested. Before each write it looks up the uri,
 * which decides between an insert and an update. The HistoryListener callbacks return at once and
 * do their writes on the IO dispatcher.
 */
package app.vod

import androidx.lifecycle.LiveData

import app.media.db.ContentOrderName
import app.settings.labels.Preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VodRepository(
    private val vodDao: VodDao
) : HistoryListener {

    companion object {

        /**
         * Defaults to the date order when no value is stored.
         */
        var sortOrder: String
            get() = Preferences.getString(Preferences.PREF_VOD_ORDER_NAME, ContentOrderName.DATE.value)
            set(value) = Preferences.putString(Preferences.PREF_VOD_ORDER_NAME, value)

        var favoriteOnly: Boolean
            get() = Preferences.getBoolean(Preferences.PREF_VOD_FAVORITE_ONLY, false)
            set(value) = Preferences.putBoolean(Preferences.PREF_VOD_FAVORITE_ONLY, value)

    }

    /**
     * Reads the preferences at call time, so after they change, call this again to get a new
     * LiveData.
     */
    fun getSortedVods(): LiveData<List<VodInfo>> {
        val sortOrder = Companion.sortOrder
        val isFavorite = Companion.favoriteOnly
        // Any sort value other than the date value leads to the title queries.
        return if (sortOrder == ContentOrderName.DATE.value) {
            if (isFavorite) vodDao.listByDateAsc(true) else vodDao.listByDateDesc(true)
        } else {
            if (isFavorite) vodDao.listByTitleAsc(true) else vodDao.listByTitleDesc(true)
        }
    }

    /**
     * These LiveData fields are created once, when the repository is built.
     */
    val recentlyPlayed = vodDao.listRecentlyPlayed()

    val latestPlayed: LiveData<VodInfo> = vodDao.findLatestPlayed()

    val latestFavorite = vodDao.findLatestFavorite(true)

    val totalCount = vodDao.countAll()

    val playedCount = vodDao.countPlayed()

    val favoriteCount = vodDao.countFavorites()

    /**
     * For an existing row, only the favorite flag and modified time change, and the other fields
     * of vod are ignored. A new row starts unplayed.
     */
    suspend fun insertOrUpdateFavorite(isFavorite: Boolean, vod: VodInfo) {
        val vodInDb = vodDao.findByUri(vod.uri)
        if (vodInDb == null) {
            vod.lastPlayTime = 0
            vod.lastModifiedTime = System.currentTimeMillis()
            vod.favorite = isFavorite
            vodDao.insert2(vod)
        } else {
            vodDao.updateFavorite(isFavorite, System.currentTimeMillis(), vod.uri)
        }
    }

    suspend fun insertOrUpdatePlayVod(vod: VodInfo) {
        val vodInDb = vodDao.findByUri(vod.uri)
        if (vodInDb == null) {
            // Inserts vod with its fields as the caller set them, including lastPlayTime.
            vodDao.insert2(vod)
        } else {
            vodDao.updatePlayTime(System.currentTimeMillis(), vod.uri)
        }
    }

    /**
     * The uri built here must match the stored uri exactly. Favoriting a uri that is not stored
     * changes nothing.
     */
    suspend fun updateFavorite(isFavorite: Boolean, contentId: String) {
        val uri = VodInfo.buildWatchUrl(contentId)
        if (isFavorite) {
            vodDao.updateFavorite(true, System.currentTimeMillis(), uri)
        } else {
            val vodInDb = vodDao.findByUri(uri)
            //把一个既没有播放过，也没有加入喜爱，又不是播放记录的VOD删除掉
            vodInDb?.let {
                if (it.lastPlayTime == 0L) {
                    vodDao.delete(it)
                } else {
                    vodDao.updateFavorite(false, System.currentTimeMillis(), uri)
                }
            }
        }
    }

    /** The trend player's plays and favourite taps, stored on the IO dispatcher. */
    override fun onHistoryAdded(info: VodInfo) {
        // Each call starts its own coroutine in a new scope, so the caller does not wait for the
        // write.
        CoroutineScope(Dispatchers.IO).launch { insertOrUpdatePlayVod(info) }
    }

    override fun onFavoriteChanged(isFavorite: Boolean, videoId: String) {
        CoroutineScope(Dispatchers.IO).launch { updateFavorite(isFavorite, videoId) }
    }

    fun clearAll() {
        // deleteAll is not a suspend function, so it runs here on an IO thread.
        CoroutineScope(Dispatchers.IO).launch { vodDao.deleteAll() }
    }

    /**
     * Rows are kept, but after this countPlayed and recentlyPlayed become empty.
     */
    suspend fun clearPlayTimes() {
        vodDao.resetPlayTimes()
    }

    /**
     * 删除未加入喜爱，而且没有播放记录的视频记录
     */
    suspend fun removeUnfavoritedUnplayed() {
        // Deletes rows where is_favorite is false and last_play_time is 0.
        vodDao.deleteByFavoriteAndPlayTime(false, 0L)
    }
}
