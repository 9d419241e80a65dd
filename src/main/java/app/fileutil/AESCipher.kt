package app.fileutil

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts Base64 text sealed with AES (ECB, PKCS5 padding). The AES key is the SHA-256 digest of
 * the given key text, so any key text gives a 256-bit key.
 */
class AESCipher private constructor(key: String) {
    private val keySpec = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES"
    )

    fun decrypt(content: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        return String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), Charsets.UTF_8)
    }

    companion object {
        @JvmStatic
        fun getInstance(key: String): AESCipher = AESCipher(key)
    }
}
