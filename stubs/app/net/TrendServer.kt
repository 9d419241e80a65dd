package app.net

import com.google.gson.Gson
import fi.iki.elonen.NanoHTTPD
import tv.renlera.replay.trends.data.model.TrendItem
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Stands in for the trend API's server, which is not to be had: a small fixed chart of made-up
 * videos for GLOBAL, US, KR and GB (GET /trends?region=<Region name>) and a title search over them
 * (GET /search?q=<text>). Each body is the JSON array of TrendItem sealed as AESCipher opens it:
 * AES/ECB/PKCS5 under the SHA-256 of the same placeholder key text, in Base64. The thumbnails point
 * at this server, which has none to give. Another region, or another path, answers 404.
 */
class TrendServer(port: Int) : NanoHTTPD("127.0.0.1", port) {

    override fun serve(session: IHTTPSession): Response {
        val query = session.parameters.mapValues { it.value.first() }
        val videos = when (session.uri) {
            "/trends" -> charts[query["region"]]
            "/search" -> query["q"]?.let { text ->
                charts.values.flatten().filter { it.title!!.contains(text, true) }.distinctBy { it.videoId }
                    .map { it.copy(rank = null, previousRank = null) }
            }
            else -> null
        } ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found")
        val shown = videos.map { it.copy(thumbUrl = "http://$hostname:$listeningPort/thumb/${it.videoId}.jpg") }
        return newFixedLengthResponse(Response.Status.OK, "text/plain; charset=utf-8", seal(Gson().toJson(shown)))
    }

    companion object {
        /** The placeholder key text that DecryptInterceptor opens bodies with. */
        private const val KEY = "AES_KEY_PLACEHOLDER"

        fun seal(text: String): String {
            val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(KEY.toByteArray()), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
        }

        private fun video(id: String, title: String, channel: String, rank: Int, previous: Int?) =
            TrendItem(id, title, channel, null, rank, previous)

        private val sunrise = video("vid_sunrise", "Mountain Sunrise Timelapse", "Skyline Studio", 1, 3)

        /** Each region's chart, with the rank of the week before (null: new in the chart). */
        val charts = mapOf(
            "GLOBAL" to listOf(
                sunrise,
                video("vid_nightmk", "Street Food Night Market", "Taste Trails", 2, 1),
                video("vid_guitar1", "Learn Guitar in Ten Minutes", "Chord Club", 3, 3),
                video("vid_robotdn", "Robot Dance Battle", "Circuit Crew", 4, null)
            ),
            "US" to listOf(
                video("vid_maratho", "City Marathon Highlights", "Run Daily", 1, 2),
                sunrise.copy(rank = 2, previousRank = 1),
                video("vid_gardenm", "Backyard Garden Makeover", "Green Thumb", 3, 5)
            ),
            "KR" to listOf(
                video("vid_seoulwk", "Seoul Night Walk", "Walk Korea", 1, 1),
                video("vid_kimchih", "Kimchi at Home", "Han Kitchen", 2, 4)
            ),
            "GB" to listOf(
                video("vid_londonc", "Rainy London Cafe Sounds", "Quiet Corners", 1, 2),
                video("vid_footbal", "Football Skills Academy", "Pitch Side", 2, 1)
            )
        )
    }
}
