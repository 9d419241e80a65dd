package app.net

import app.settings.labels.Preferences
import app.shared.Region
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.gildor.coroutines.okhttp.await
import tv.renlera.replay.trends.data.model.TrendItem

/**
 * The trend API at the base address of Preferences.KEY_TREND_API_URL: a region's chart and a title
 * search, each body a sealed JSON array of TrendItem that DecryptInterceptor opens.
 */
object TrendClient {
    private val client = OkHttpClient.Builder().addInterceptor(DecryptInterceptor()).build()
    private val listType = object : TypeToken<List<TrendItem>>() {}.type

    suspend fun trends(region: Region) = get { addPathSegment("trends").addQueryParameter("region", region.name) }

    suspend fun search(text: String) = get { addPathSegment("search").addQueryParameter("q", text) }

    /** A failed call (no address, no server) gives Empty, as a chart with no videos does. */
    private suspend fun get(path: HttpUrl.Builder.() -> HttpUrl.Builder): ApiResult = withContext(Dispatchers.IO) {
        try {
            val url = Preferences.getString(Preferences.KEY_TREND_API_URL, "").toHttpUrl().newBuilder().path().build()
            client.newCall(Request.Builder().url(url).build()).await().use { response ->
                if (!response.isSuccessful) return@use ApiResult.HttpError(response.code)
                val videos: List<TrendItem>? = Gson().fromJson(response.body!!.string(), listType)
                if (videos.isNullOrEmpty()) ApiResult.Empty else ApiResult.Success(videos)
            }
        } catch (e: Exception) {
            Logger.error(e)
            ApiResult.Empty
        }
    }
}
