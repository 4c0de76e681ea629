package util

import VJ.a_2
import com.zalderio.flycommons.CryptLib
import java.net.URLDecoder

object TextUtils2 {

    fun decodeUtf8(text: String?): String? {
        return try {
            URLDecoder.decode(text, "UTF-8")
        } catch (e: Exception) {
            a_2.a.d("Decode UTF-8 error ${e.message}")
            null
        }
    }

    fun decrypt(encryptedString: String?, encryptionKey: String): String? {
        return try {
            CryptLib()
                .b(
                    encryptedString,
                    CryptLib.a(encryptionKey),
                    CryptLib.a_2.DECRYPT,
                    "ddc0f15cc2c90fca"
                )
        } catch (e: Exception) {
            a_2.a.d("Decryption error ${e.message}")
            null
        }
    }

    fun repeatThrice(text: String?): String {
        return buildString {
            repeat(3) {
                append(text)
            }
        }
    }
}
