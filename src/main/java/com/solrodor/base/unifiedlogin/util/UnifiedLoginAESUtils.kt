/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding and returns the result as Base64 text.
 * The key is the raw bytes of the key string. The public encrypt handles empty input and catches
 * errors, and the private overload does the cipher work.
 */
package com.solrodor.base.unifiedlogin.util

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@SuppressLint("GetInstance")
class UnifiedLoginAESUtils {

    companion object {

        private const val AES: String = "AES"

        private const val TRANSFORMATION: String = "$AES/ECB/PKCS5Padding"

        /**
         * Returns null on any failure. For example, a key whose byte length is not 16, 24 or 32
         * makes cipher.init throw, and the result is then null.
         */
        fun encrypt(key: String, cleartext: String): String? {
            if (TextUtils.isEmpty(cleartext)) {
                return cleartext
            }
            try {
                val result = encrypt(key, cleartext.toByteArray())
                // Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
                return Base64.encodeToString(result, Base64.DEFAULT)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return null
        }

        private fun encrypt(key: String, clear: ByteArray): ByteArray {
            // Kotlin's toByteArray uses UTF-8, so a key with non-ASCII characters yields more
            // bytes than it has characters.
            val keySpec = SecretKeySpec(key.toByteArray(), AES)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, SecureRandom())
            return cipher.doFinal(clear)
        }
    }

}
