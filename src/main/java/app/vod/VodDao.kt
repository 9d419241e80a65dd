/*
 * Declares the Room queries and writes for the vod table. The list and count queries return
 * LiveData, which Room refreshes whenever the table changes. The suspend methods must be called
 * from a coroutine, and deleteAll blocks its calling thread. Across the queries, a last_play_time
 * of 0 means a row was never played, and the list queries return at most 100 rows.
 */
package app.vod

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface VodDao {

    /**
     * Filters on the favorite column by the given flag and sorts titles from Z to A; the three
     * queries below differ only in sort key and direction.
     */
    @Query("Select * FROM vod WHERE is_favorite LIKE :liked ORDER BY title DESC LIMIT 100 ")
    fun listByTitleDesc(liked: Boolean): LiveData<List<VodInfo>>

    @Query("Select * FROM vod WHERE is_favorite LIKE :liked ORDER BY title ASC LIMIT 100 ")
    fun listByTitleAsc(liked: Boolean): LiveData<List<VodInfo>>

    @Query("Select * FROM vod WHERE is_favorite LIKE :liked ORDER BY last_modified_time DESC LIMIT 100 ")
    fun listByDateDesc(liked: Boolean): LiveData<List<VodInfo>>

    @Query("Select * FROM vod WHERE is_favorite LIKE :liked ORDER BY last_modified_time ASC LIMIT 100 ")
    fun listByDateAsc(liked: Boolean): LiveData<List<VodInfo>>

    /**
     * Counts every row, whether favorite, played or neither.
     */
    @Query("SELECT COUNT(uri) FROM vod")
    fun countAll(): LiveData<Int>

    @Query("SELECT COUNT(uri) FROM vod WHERE is_favorite == 1")
    fun countFavorites(): LiveData<Int>

    /**
     * Gets the single most recently played row and emits null while no row has a play time above
     * 0.
     */
    @Query("Select * FROM vod WHERE last_play_time > 0 ORDER BY last_play_time DESC LIMIT 1")
    fun findLatestPlayed(): LiveData<VodInfo>

    @Query("Select * FROM vod WHERE is_favorite LIKE :liked ORDER BY last_modified_time DESC LIMIT 1")
    fun findLatestFavorite(liked: Boolean): LiveData<VodInfo>

    @Query("Select * FROM vod WHERE last_play_time > 0 ORDER BY last_play_time DESC LIMIT 100")
    fun listRecentlyPlayed(): LiveData<List<VodInfo>>

    @Query("SELECT COUNT(uri) FROM vod WHERE last_play_time > 0")
    fun countPlayed(): LiveData<Int>

    /**
     * The unique uri index means this returns at most one row, or null when the uri is not stored.
     */
    @Query("Select * FROM vod WHERE uri = :uri")
    suspend fun findByUri(uri: String): VodInfo?

    @Query("UPDATE vod set last_play_time = 0 where last_play_time != 0")
    suspend fun resetPlayTimes()

    /**
     * Does nothing when no row has this uri.
     */
    @Query("UPDATE vod set last_play_time = :time where uri = :uri")
    suspend fun updatePlayTime(time: Long, uri: String)

    @Query("DELETE FROM vod")
    fun deleteAll()

    /**
     * Because uri is unique, a VodInfo whose uri is already stored is skipped rather than
     * replaced. A vodId of 0 lets Room generate the id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert2(vod: VodInfo)

    /**
     * Room matches the row by its primary key vodId, so pass an entity read from the table, such
     * as one from findByUri.
     */
    @Delete
    suspend fun delete(vod: VodInfo)

    /**
     * Also stamps last_modified_time, which orders the date lists and findLatestFavorite.
     */
    @Query("UPDATE vod set is_favorite = :isFavorite, last_modified_time = :modifyTime where uri = :uri")
    suspend fun updateFavorite(isFavorite: Boolean, modifyTime: Long, uri: String)

    @Query("DELETE FROM vod WHERE is_favorite == :isFavorite AND last_play_time == :lastPlayerTime")
    suspend fun deleteByFavoriteAndPlayTime(isFavorite: Boolean, lastPlayerTime: Long)

}
