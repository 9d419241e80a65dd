/*
 * Feeds search text from one conflated broadcast channel into two debounced pipelines and exposes
 * both results, plus history and a header flag, as LiveData. One pipeline queries the file
 * repository on the IO dispatcher and the other queries the trend API. Callers push text through
 * getQueryFlow(). mapLatest cancels a running lookup when newer text arrives. The clear actions
 * send a fixed query before wiping history or play times.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.media.db.FileRepository
import app.media.db.PlayContent
import app.net.ApiResult
import app.net.TrendClient
import app.vod.VodRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.renlera.replay.trends.data.model.TrendItem

class SearchViewModel(
    private val dataSource: FileRepository,
    private val vodSource: VodRepository
) : ViewModel() {
    /**
     * Both pipelines use this wait: text must stay unchanged for 300 ms before a lookup starts, so
     * typing "abc" quickly yields one search.
     */
    private val debounceMillis = 300L

    class SearchViewModelFactory(
        private val dataSource: FileRepository,
        private val vodSource: VodRepository
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself,
            // while any unrelated class throws.
            if (modelClass.isAssignableFrom(SearchViewModel::class.java))
                return SearchViewModel(dataSource, vodSource) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private val headerVisible = MutableLiveData<Boolean>()
    private val clearRequested = MutableLiveData<Boolean>()
    private val seenKeywords = HashSet<String>()
    private val historyItems = dataSource.loadHistoryItems()
    /**
     * CONFLATED keeps only the newest unsent value, so a slow collector sees the latest query
     * rather than every keystroke. Each asFlow() opens its own subscription, so both pipelines
     * receive each query.
     */
    private val queryFlow = BroadcastChannel<String>(Channel.CONFLATED)
    @Suppress("DEPRECATION_ERROR")
    private val searchResults = queryFlow
        .asFlow()
        .debounce(debounceMillis)
        .mapLatest {
            withContext(Dispatchers.IO) {
                try {
                    // The term is wrapped in % on both sides, so "cat" becomes "%cat%".
                    dataSource.searchItems("%${it}%")
                } catch (e: CancellationException) {
                    // Rethrown so mapLatest can cancel this lookup when newer text arrives;
                    // catching it here would emit an empty list for a superseded query.
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any other failure yields an empty result instead of ending the flow.
                    emptyList()
                }
            }
        }
        .catch { cause -> cause.printStackTrace() }
        .asLiveData()

    /** The same queries for the trend search: the trend API's matches, none for Empty or an error. */
    @Suppress("DEPRECATION_ERROR")
    private val trendResults = queryFlow
        .asFlow()
        .debounce(debounceMillis)
        .mapLatest { (TrendClient.search(it) as? ApiResult.Success)?.videos ?: emptyList() }
        .asLiveData()

    fun getHeaderVisible(): LiveData<Boolean> = headerVisible
    fun getHistoryItems(): LiveData<List<PlayContent>> = historyItems
    fun getQueryFlow(): BroadcastChannel<String> = queryFlow
    fun getSearchResults(): LiveData<List<PlayContent>> = searchResults
    fun getTrendResults(): LiveData<List<TrendItem>> = trendResults

    fun hideHeader() {
        headerVisible.value = false
    }

    fun onHeaderClearButtonClick(clearAll: Boolean) {
        // Send a placeholder query before clearing
        if (clearAll) {
            viewModelScope.launch(Dispatchers.IO) {
                queryFlow.send("Xek309fskenmcvhe3X")
                dataSource.clearHistory()
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                queryFlow.send("Xek309fskenmcvhe3X")
                vodSource.clearPlayTimes()
            }
        }

        // Set synchronously, while the send and the clear run later on IO, so observers can see
        // this before the repository has been cleared.
        clearRequested.value = true
    }

    fun updateFileThumb(fullPath: String, thumbPath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Empty paths skip the update, but the check runs inside the coroutine, so a coroutine
            // is launched either way.
            if (fullPath.isNotEmpty() && thumbPath.isNotEmpty())
                dataSource.updateThumbPath(fullPath, thumbPath)
        }
    }

    /**
     * Only delegates to the superclass; coroutines in viewModelScope are cancelled by ViewModel
     * itself when it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
