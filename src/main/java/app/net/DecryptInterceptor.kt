package app.net

import app.fileutil.AESCipher
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.nio.charset.Charset

class DecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // The body is replaced only when the response is successful; any other response is returned untouched.
        if (response.isSuccessful) {
            val responseBody = response.body!!
            val contentType = responseBody.contentType()
            val charset = contentType?.charset() ?: Charset.defaultCharset()

            val source = responseBody.source()
            // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body before it is
            // read.
            source.request(Long.MAX_VALUE)

            // Read from a copy of the buffer so the source itself is not consumed
            val buffer = source.buffer
            val body = buffer.clone().readString(charset)

            val decryptedBody = decrypt(body)

            // The decrypted text goes into a new body with the original content type, and the
            // response is rebuilt around it.
            val newResponseBody = ResponseBody.create(contentType, decryptedBody)
            return response.newBuilder().body(newResponseBody).build()
        }

        return response
    }

    // Decrypts the body with the AES key; a blank key leaves it unchanged
    fun decrypt(content: String): String {
        return if ("AES_KEY_PLACEHOLDER".isBlank()) content
        else AESCipher.getInstance("AES_KEY_PLACEHOLDER").decrypt(content)
    }
}
