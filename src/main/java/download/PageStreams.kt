package download

import logging.Logger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.gildor.coroutines.okhttp.await

private val titleTag = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
private val posterAttribute = Regex("""<video[^>]*\sposter\s*=\s*["']([^"']+)""", RegexOption.IGNORE_CASE)
private val sourceTags = Regex("""<(?:video|source)[^>]*\ssrc\s*=\s*["']([^"']+)""", RegexOption.IGNORE_CASE)
private val mediaLinks = Regex("""["']([^"'\s]+\.(?:mp4|m3u8)(?:\?[^"'\s]*)?)["']""", RegexOption.IGNORE_CASE)

/**
 * The smallest page-to-stream step: reads the page at pageUrl for its video sources (the src of
 * video and source tags, and any address ending in .mp4 or .m3u8), each one StreamInfo titled
 * with the page's title and the source's name. A file keeps its address as its one segment; a
 * playlist has it as segmentsUrl too, and its length is the playlist's. Gives none when the page
 * can't be read.
 */
suspend fun readPageStreams(pageUrl: String): MutableList<StreamInfo> {
    val page = pageUrl.toHttpUrlOrNull() ?: return mutableListOf()
    val html = try {
        OkHttpClient().newCall(Request.Builder().url(page).build()).await().use { if (it.isSuccessful) it.body?.string() else null }
    } catch (e: Exception) {
        Logger.error(e)
        null
    } ?: return mutableListOf()
    val title = titleTag.find(html)?.groupValues?.get(1)?.trim().orEmpty()
    val poster = posterAttribute.find(html)?.let { page.resolve(it.groupValues[1]) }?.toString().orEmpty()
    val sources = (sourceTags.findAll(html) + mediaLinks.findAll(html)).mapNotNull { page.resolve(it.groupValues[1]) }.distinct()
    return sources.map { url ->
        val name = url.pathSegments.last().substringBeforeLast('.')
        val playlist = url.encodedPath.endsWith(".m3u8", true)
        val stream = StreamInfo.Stream(0, 0, 0f, "video/mp4", if (playlist) "HLS" else "MP4", "VIDEO_AUDIO", null, 0,
            listOf(listOf(url.toString())), if (playlist) url.toString() else null, null, true)
        StreamInfo(listOf(title, name).filter { it.isNotEmpty() }.joinToString(" - "), poster, "", name, page.host, pageUrl, listOf(stream))
    }.toMutableList()
}
