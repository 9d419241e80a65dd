/*
 * Checks DecryptInterceptor against a fake server built from a second interceptor, so no socket is
 * opened. A 200 body sealed by TrendServer.seal comes back as plain text, while a 404 body is left
 * as it was.
 */
package app.net

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecryptInterceptorTest {

    /** Sends one request through the interceptor to a server that answers with code and body. */
    private fun fetch(code: Int, body: String): String {
        // Interceptors run in the order they are added, so the fake server's response passes back
        // through DecryptInterceptor. The fake server never calls proceed, so localhost is never
        // contacted.
        val client = OkHttpClient.Builder()
            .addInterceptor(DecryptInterceptor())
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body(body.toResponseBody("application/json; charset=utf-8".toMediaType())).build()
            }
            .build()
        return client.newCall(Request.Builder().url("http://localhost/trends").build()).execute().body!!.string()
    }

    @Test
    fun aSuccessfulBodyIsDecryptedAndAnErrorBodyPassesAsItCame() {
        assertEquals("""[{"videoId":"a1"}]""", fetch(200, TrendServer.seal("""[{"videoId":"a1"}]""")))
        assertEquals("not found", fetch(404, "not found"))
    }
}
