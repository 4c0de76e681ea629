/*
 * Stateless string helpers for URL-decoding, CryptLib decryption and repeating text. The first two
 * log any exception through Timber and return null instead of throwing.
 */
package util

import com.zalderio.flycommons.CryptLib
import java.net.URLDecoder
import timber.log.Timber

object TextUtils2 {

    /**
     * A null input throws inside decode, so it also yields null.
     */
    fun decodeUtf8(text: String?): String? {
        return try {
            URLDecoder.decode(text, "UTF-8")
        } catch (e: Exception) {
            Timber.e("Decode UTF-8 error ${e.message}")
            null
        }
    }

    /**
     * The key string is hashed with CryptLib.hashSha256 before crypt runs in DECRYPT mode.
     */
    fun decrypt(encryptedString: String?, encryptionKey: String): String? {
        return try {
            CryptLib()
                .crypt(
                    encryptedString,
                    CryptLib.hashSha256(encryptionKey),
                    CryptLib.CryptMode.DECRYPT,
                    "ddc0f15cc2c90fca"
                )
        } catch (e: Exception) {
            Timber.e("Decryption error ${e.message}")
            null
        }
    }

    /**
     * A null text is appended as "null", giving "nullnullnull".
     */
    fun repeatThrice(text: String?): String {
        return buildString {
            repeat(3) {
                append(text)
            }
        }
    }
}
