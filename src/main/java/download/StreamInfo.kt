/*
 * Describes one downloadable media item and its candidate streams, with field names fixed for
 * Gson. Streams can probe their size with an HTTP HEAD request and expand an HLS media playlist
 * into segment URL and duration pairs. The item can pick the smallest audio-only stream and build
 * file names from its title, host and the chosen stream. The network methods suspend on OkHttp
 * calls and catch any Exception inside. They log it and return null or whatever list was built so
 * far.
 */
package download

import androidx.core.text.parseAsHtml

import com.google.gson.annotations.SerializedName

import com.iheartradio.m3u8.Encoding
import com.iheartradio.m3u8.Format
import com.iheartradio.m3u8.PlaylistParser

import java.net.URL

import kotlin.math.min

import logging.Logger

import com.iheartradio.m3u8.ParsingMode

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import ru.gildor.coroutines.okhttp.await

import tv.renlera.fplayer.model.NetworkConfig

data class StreamInfo(
	@SerializedName("title") var title: String,
	@SerializedName("thumbUrl") var thumbUrl: String,
	@SerializedName("duration") val duration: String,
	@SerializedName("contentId") val contentId: String,
	@SerializedName("hostName") val hostName: String,
	@SerializedName("locationUrl") val locationUrl: String,
	@SerializedName("streams") var streams: List<Stream>
) {
	data class Stream(
		@SerializedName("width") var width: Int,
		@SerializedName("height") var height: Int,
		@SerializedName("duration") val duration: Float,
		@SerializedName("mimeType") var mimeType: String,
		@SerializedName("quality") var quality: String,
		@SerializedName ("streamType") var streamType: String,
		@SerializedName ("codecs") val codecs: String?,
		@SerializedName ("bandwidth") val bandwidth: Int,
		@SerializedName("segments") var segments: List<List<String>>,
		@SerializedName("segmentsUrl") var segmentsUrl: String?,
		@SerializedName("contentLength") var contentLength: Long?,
		@SerializedName("supportCodec") var supportCodec: Boolean
	) {
		/**
		 * Sends a HEAD request to the first segment URL without its byte-range parameters and
		 * reads the content-length header. A failed status, a missing header or a non-numeric
		 * value all end in the catch block, so the caller sees null.
		 */
		suspend fun getContentLength(): Long? {
			var length: Long? = null
			var response: Response? = null
			try {
				val url = stripByteRange() ?: return null
				val request = Request.Builder().url(url)
					.head().build()
				val client = OkHttpClient()
				response = client.newCall(request).await()
				if (response.isSuccessful && response.header("content-length") != null) {
					length = response.header("content-length")!!.toLong()
					Logger.debug("getContentLength(): code=${response.code}}")
				} else {
					throw Exception("response is not successful: code=${response.code}}")
				}
			} catch (e: Exception) {
				Logger.error(e)
			} finally {
				response?.close()
			}
			return length
		}

		/**
		 * Only an mp4 container gets an extension: "video/mp4" gives "mp4" and "audio/mp4" gives
		 * "m4a". Anything else, such as "video/webm", gives "".
		 */
		fun fileExtension(): String {
			var s = ""
			val mediaType = mimeType.split("/")
			val container = mediaType.last().lowercase()
			if (container == "mp4") {
				val type = mediaType.first().lowercase()
				s = when (type) {
					"video" -> {
						"mp4"
					}
					"audio" -> {
						"m4a"
					}
					else -> {
						""
					}
				}
			}
			return s
		}

		/**
		 * Takes the URL of the first segment and drops a "&bytestart=N&byteend=M" pair, so
		 * "x?a=1&bytestart=0&byteend=99" becomes "x?a=1". If segments or the first entry is empty,
		 * first() throws; that is swallowed and null is returned.
		 */
		fun stripByteRange(): String? {
			var url: String? = null
			try {
				url = segments.first().first().replace("&bytestart=\\d+&byteend=\\d+".toRegex(), "")
			} catch (e: Exception) {
			}
			return url
		}

		/**
		 * A null segmentsUrl gives an empty list. Otherwise the body is parsed leniently as a
		 * media playlist, and each track becomes [absolute URL, duration as text].
		 */
		suspend fun getSegmentUrlDurationList(): List<List<String>>? {
			val list = mutableListOf<List<String>>()
			var response: Response? = null
			try {
				val url = segmentsUrl ?: return list
				val request = Request.Builder().url(url).build()
				val client = OkHttpClient()
				response = client.newCall(request).await()
				if (!response.isSuccessful) {
					throw Exception("response is not successful: response=$response")
				}
				response.body?.string()?.byteInputStream()?.let {
					val m3U8 = PlaylistParser(it, Format.EXT_M3U, Encoding.UTF_8, ParsingMode.LENIENT).parse().mediaPlaylist
					// Segment URIs resolve against the final request URL, which can differ from
					// segmentsUrl after redirects.
					val baseUrl = URL(response.request.url.toString())
					m3U8.tracks.forEach { track ->
						val segmentUrl = when {
							track.uri.startsWith("/") -> {
								"${baseUrl.protocol}://${baseUrl.authority}${track.uri}"
							}
							track.uri.startsWith("http") -> {
								track.uri
							}
							else -> {
								"${baseUrl.protocol}://${baseUrl.authority}${baseUrl.path.replace(baseUrl.path.split("/").last(), "")}${track.uri}"
							}
						}
						val duration = track.trackInfo.duration
						list.add(listOf(segmentUrl, duration.toString()))
					}
				}
			} catch (e: Exception) {
				Logger.error(e)
			} finally {
				response?.close()
			}
			return list
		}
	}

	/**
	 * The first AUDIO_ONLY stream is kept and replaced only by a strictly smaller one when both
	 * lengths are known. Lengths 500 then 300 pick 300. If the first length is null, that first
	 * stream stays.
	 */
	fun findSmallestAudioStream(): Stream? {
		var stream: Stream? = null
		streams.forEach { item ->
			if (item.streamType == "AUDIO_ONLY") {
				val current = stream
				if (current != null) {
					// Only replace when both lengths are known and the new one is smaller
					val currentLength = current.contentLength
					val itemLength = item.contentLength
					if (currentLength == null || itemLength == null || currentLength <= itemLength) {
						return@forEach
					}
				}
				stream = item
			}
		}
		return stream
	}

	/**
	 * The millisecond timestamp keeps names distinct between calls made at different milliseconds.
	 */
	fun createTempFileName(stream: Stream): String {
		return "stream_${System.currentTimeMillis()}.${stream.fileExtension()}"
	}

	/**
	 * With prefix FACEBOOK, title "My Video: Part 1?" and a 1280x720 video/mp4 stream, the result
	 * is "FACEBOOK_My_Video_Part_1_1280x720.mp4". Spaces become "_", the listed characters are
	 * removed, runs of "_" collapse, and the title is cut to 30 characters.
	 */
	fun buildFileName(stream: Stream, targetDirName: String? = null): String {
		val prefix = targetDirName ?: getNetworkType()
		var name = if (title.isNotEmpty()) {
			title.replace("#", "_")
				.replace(" ", "_")
				.replace("/", "")
				.replace("?", "")
				.replace("*", "")
				.replace("\"", "")
				.replace("<", "")
				.replace(">", "")
				.replace("|", "")
				.replace(".", "")
				.replace(":", "")
				.let {
					// Replacing all consecutive occurrences of "_" with one _
					val pattern = "_+".toRegex()
					pattern.replace(it, "_")
				}
				.let { it.substring(0, min(30, it.length)) }
				.let {
					// Remove characters that are not allowed in file names
					val pattern = "[|\\\\?*<\":>/]+".toRegex()
					pattern.replace(it, "")
				}
				.let { result ->
					// Result prefix + "_" + filename
					"${prefix}_$result"
				}
		} else {
			// Result prefix + "_" + contentId
			"${prefix}_$contentId"
		}
		if (stream.width > 0 && stream.height > 0) {
			name += "_${stream.width}x${stream.height}"
		}
		// A non-ASCII final character gets "_" before the dot, so a name ending in "é" becomes
		// "…é_.mp4".
		name += if (name.last().code > 127) { "_." } else { "." }
		name += stream.fileExtension()
		return name
	}

	/**
	 * Checks hostName case-insensitively for facebook, then instagram, then tiktok, and the first
	 * match wins. Any other host falls back to FXDOWNLOAD.
	 */
	fun getNetworkType(): String {
		return when {
			hostName == null -> {
				NetworkConfig.NetworkWebType.FXDOWNLOAD.name
			}
			hostName.contains("facebook", true) -> {
				NetworkConfig.NetworkWebType.FACEBOOK.name
			}
			hostName.contains("instagram", true) -> {
				NetworkConfig.NetworkWebType.INSTAGRAM.name
			}
			hostName.contains("tiktok", true) -> {
				NetworkConfig.NetworkWebType.TIKTOK.name
			}
			else -> {
				NetworkConfig.NetworkWebType.FXDOWNLOAD.name
			}
		}
	}

	/**
	 * HTML in the title is decoded, so "a &amp; b" shows as "a & b". An empty title shows as the
	 * network type plus contentId.
	 */
	fun getDisplayTitle() : String {
		return if (title.isNotEmpty()) {
			title.parseAsHtml().toString()
		} else {
			"${getNetworkType()}_$contentId"
		}
	}
}
