package app.net

import app.fileutil.AESCipher
import jc.h0_2
import jc.i0_2
import jc.z_2
import java.nio.charset.Charset

class DecryptInterceptor : z_2 {
    override fun a(chain: z_2.a_2): h0_2 {
        val request = chain.request()
        val response = chain.d(request)

        // The body is replaced only when v() holds; any other response is returned untouched.
        if (response.v()) {
            val responseBody = response.a()!!
            val contentType = responseBody.contentType()
            val charset = contentType?.a() ?: Charset.defaultCharset()

            val source = responseBody.source()
            // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body before it is
            // read.
            source.request(Long.MAX_VALUE)

            // Read from a copy of the buffer so the source itself is not consumed
            val buffer = source.c()
            val body = buffer.clone().O(charset)

            val decryptedBody = decrypt(body)

            // The decrypted text goes into a new body with the original content type, and the
            // response is rebuilt around it.
            val newResponseBody = i0_2.create(contentType, decryptedBody)
            return response.I().b(newResponseBody).c()
        }

        return response
    }

    // Decrypts the body with the AES key; a blank key leaves it unchanged
    fun decrypt(content: String): String {
        return if ("AES_KEY_PLACEHOLDER".isBlank()) content
        else AESCipher.getInstance("AES_KEY_PLACEHOLDER").decrypt(content)
    }
}
