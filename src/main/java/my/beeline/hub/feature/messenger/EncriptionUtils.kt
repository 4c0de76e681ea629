/*
 * Wraps CryptLib to encrypt or decrypt text with a SHA-256 hash of the given key and an IV that
 * defaults to DEFAULT_IV. It also URL-decodes UTF-8 text. Every helper logs any exception and
 * returns null.
 */
package my.beeline.hub.feature.messenger

import com.zalderio.flycommons.CryptLib
import java.net.URLDecoder
import timber.log.Timber

object EncriptionUtils {

    const val DEFAULT_SHA_LENGTH = 32

    const val DEFAULT_IV = "ddc0f15cc2c90fca"

    const val UTF_ENCODING = "UTF-8"

    const val DEFAULT_COUNT = 3

    /**
     * Concatenates input count times, so "ab" with the default 3 gives "ababab". A count of zero
     * or less yields an empty string.
     */
    fun makeShaKey(input: String, count: Int = DEFAULT_COUNT): String {
        val sbStr = StringBuilder()
        for (i in 0 until count) {
            sbStr.append(input)
        }
        return sbStr.toString()
    }

    fun encryptString(text: String, key: String, ivKey: String = DEFAULT_IV): String? {
        return try {
            val cryptLib = CryptLib()
            // The key is hashed before use, so callers pass the raw key.
            cryptLib.crypt(text, CryptLib.hashSha256(key), CryptLib.CryptMode.ENCRYPT, ivKey)
        } catch (e: Exception) {
            Timber.e("Encryption error ${e.message}")
            null
        }
    }

    fun decryptString(text: String, key: String, ivKey: String = DEFAULT_IV): String? {
        return try {
            val cryptLib = CryptLib()
            cryptLib.crypt(text, CryptLib.hashSha256(key), CryptLib.CryptMode.DECRYPT, ivKey)
        } catch (e: Exception) {
            Timber.e("Decryption error ${e.message}")
            null
        }
    }

    fun decodeUtfText(text: String): String? {
        return try {
            URLDecoder.decode(text, UTF_ENCODING)
        } catch (e: Exception) {
            Timber.e("Decode UTF-8 error ${e.message}")
            null
        }
    }

}
