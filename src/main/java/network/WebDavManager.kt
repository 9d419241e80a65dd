/*
 * Lists folders and fetches files on a WebDAV server through OkHttp. call builds each request for
 * the address url gives, adds basic authentication when a user is set, and runs the request on the
 * calling thread. It throws on a non-success status. list sends PROPFIND with Depth 1 and reads
 * the multistatus XML reply; copy sends a plain GET and streams the body out.
 */
package network

import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.w3c.dom.Element
import tv.renlera.fplayer.model.NetworkConfig
import java.io.IOException
import java.io.OutputStream
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.xml.parsers.DocumentBuilderFactory

/**
 * WebDAV servers over OkHttp: a folder is listed with PROPFIND (depth 1), a file fetched with GET,
 * with basic authentication when the entry has a user. The host is stored as "http://name".
 */
class WebDavManager(private val client: OkHttpClient = OkHttpClient()) : RemoteFileManager() {

    private fun call(config: NetworkConfig, path: String, build: Request.Builder.() -> Unit): Response {
        val request = Request.Builder().url(url(config, path)).apply {
            if (!config._user.isNullOrEmpty()) header("Authorization", Credentials.basic(config._user, config._pw ?: ""))
        }.apply(build).build()
        val response = client.newCall(request).execute()
        // A failed response is closed before throwing; a successful one is returned open, and both
        // callers close it with use.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} for ${request.url}")
        }
        return response
    }

    override fun list(config: NetworkConfig, dirPath: String): List<RemoteEntry> {
        val query = "<?xml version=\"1.0\"?><propfind xmlns=\"DAV:\"><prop><resourcetype/><getcontentlength/><getlastmodified/></prop></propfind>"
        val dir = url(config, dirPath).toHttpUrl()
        val document = call(config, dirPath) {
            header("Depth", "1")
            method("PROPFIND", query.toRequestBody("application/xml".toMediaType()))
        }.use { response ->
            DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().parse(response.body!!.byteStream())
        }
        val responses = document.getElementsByTagNameNS("DAV:", "response")
        return (0 until responses.length).map { responses.item(it) as Element }.mapNotNull { item ->
            fun text(name: String) = item.getElementsByTagNameNS("DAV:", name).item(0)?.textContent?.trim()
            // The href is resolved against the folder's URL, so both a bare path and a full URL
            // work; a response without an href is skipped.
            val href = dir.resolve(text("href") ?: return@mapNotNull null) ?: return@mapNotNull null
            // Depth 1 also returns the folder itself. Comparing the paths with trailing slashes
            // trimmed, as with /dav/films against /dav/films/, leaves it out.
            if (href.encodedPath.trimEnd('/') == dir.encodedPath.trimEnd('/')) return@mapNotNull null
            // The name is the last non-empty path segment, so a folder href ending in a slash
            // still gives the folder's name. A missing or non-numeric length becomes 0, and so
            // does a missing date.
            RemoteEntry(
                href.pathSegments.last { it.isNotEmpty() },
                item.getElementsByTagNameNS("DAV:", "collection").length > 0,
                text("getcontentlength")?.toLongOrNull() ?: 0L,
                text("getlastmodified")?.let { ZonedDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli() } ?: 0L
            )
        }
    }

    override fun copy(config: NetworkConfig, path: String, out: OutputStream) {
        call(config, path) {}.use { it.body!!.byteStream().copyTo(out) }
    }

    override fun url(config: NetworkConfig, path: String) =
        config._host.toHttpUrl().newBuilder().port(config._port).encodedPath("/").addPathSegments(path.removePrefix("/")).build().toString()
}
