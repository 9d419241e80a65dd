package app.vod

import androidx.room.Room
import app.media.db.awaitValue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.renlera.replay.trends.room.VodDatabase

@RunWith(RobolectricTestRunner::class)
class VodRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), VodDatabase::class.java).build()
    private val repository = VodRepository(db.getVodDao())

    @After
    fun close() = db.close()

    @Test
    fun favouritesAreListedByTitleAndAnUnplayedOneIsRemovedWhenUnfavourited() = runBlocking {
        VodRepository.sortOrder = "title"
        VodRepository.favoriteOnly = false
        repository.insertOrUpdateFavorite(true, VodInfo.create("a1", "Alpha"))
        repository.insertOrUpdateFavorite(true, VodInfo.create("b2", "Beta"))
        repository.insertOrUpdatePlayVod(VodInfo.create("c3", "Gamma").apply { lastPlayTime = 1000 })

        val favourites = repository.getSortedVods().awaitValue { it?.size == 2 }!!
        assertEquals(listOf("Beta", "Alpha"), favourites.map { it.title })
        assertEquals("a1", favourites[1].videoId)

        repository.updateFavorite(false, "a1")
        assertEquals(2, repository.totalCount.awaitValue { it == 2 })
        assertEquals(1, repository.favoriteCount.awaitValue { it == 1 })
    }

    @Test
    fun playHistoryKeepsUnfavouritedPlayedVideosUntilCleared() = runBlocking {
        repository.insertOrUpdatePlayVod(VodInfo.create("a1", "Alpha").apply { lastPlayTime = 1000 })
        repository.insertOrUpdatePlayVod(VodInfo.create("b2", "Beta").apply { lastPlayTime = 2000 })
        repository.insertOrUpdateFavorite(true, VodInfo.create("a1", "Alpha"))
        repository.updateFavorite(false, "a1")
        assertEquals(listOf("Beta", "Alpha"), repository.recentlyPlayed.awaitValue { it?.size == 2 }!!.map { it.title })
        assertEquals("Beta", repository.latestPlayed.awaitValue { it != null }!!.title)

        repository.clearPlayTimes()
        repository.recentlyPlayed.awaitValue { it?.isEmpty() == true }
        repository.removeUnfavoritedUnplayed()
        assertEquals(0, repository.totalCount.awaitValue { it == 0 })
    }
}
