/*
 * Keeps a BKS keystore in a file under the app's files directory, protected by a password built
 * from two application metadata values. The constructor loads that file when it exists, or starts
 * an empty keystore. generateAndStoreKey adds a new AES key and rewrites the whole file. The store
 * password and the key entry password both come from combinePasswords, with the two parts passed
 * in opposite order.
 */
package app.keystore

import android.content.Context
import android.content.pm.PackageManager
import android.security.keystore.KeyProperties
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.CharBuffer
import java.security.KeyStore
import java.security.Security
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class SecureKeyStore(context: Context) {
    val keyStoreFile: File
    val passwordPartOne: CharArray
    val passwordPartTwo: CharArray
    val keyStore: KeyStore

    init {
        keyStoreFile = File(context.filesDir, "hks")
        val appInfo = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        // Construction fails with an exception if either metadata value is missing.
        passwordPartOne = appInfo.metaData.getString("hbk1")!!.toCharArray()
        passwordPartTwo = appInfo.metaData.getString("hbk2")!!.toCharArray()
        KeyStore.getInstance("BKS").also {
            if (keyStoreFile.exists()) {
                BufferedInputStream(FileInputStream(keyStoreFile)).use { keys ->
                    it.load(keys, combinePasswords(passwordPartOne, passwordPartTwo))
                }
            } else {
                it.load(null)
            }
            keyStore = it
        }
    }

    fun generateAndStoreKey(): SecretKey {
        val secretKey = KeyGenerator
            .getInstance(KeyProperties.KEY_ALGORITHM_AES, "BC")
            .apply { init(128) }.generateKey()
        // Setting the same alias again replaces the earlier key, so each call leaves only the
        // newest key in the store.
        keyStore.setKeyEntry(
            "hcdkey",
            secretKey,
            combinePasswords(passwordPartTwo, passwordPartOne),
            null
        )
        BufferedOutputStream(FileOutputStream(keyStoreFile)).use {
            keyStore.store(it, combinePasswords(passwordPartOne, passwordPartTwo))
            it.flush()
        }
        return secretKey
    }

    companion object {
        init {
            Security.removeProvider("BC")
            // This runs when the class is initialized, before any constructor. The keystore and
            // key generator lookups therefore find the BouncyCastle provider first.
            Security.insertProviderAt(BouncyCastleProvider(), 1)
        }

        // Puts the second password into the middle of the first one; the first one's last char is left out
        @JvmStatic
        fun combinePasswords(
            firstPass: CharArray,
            secondPass: CharArray
        ): CharArray {
            // For first "abcde" and second "XY", splitPoint is 2, the halves are "ab" and "cd",
            // and the result is "abXYcd". An empty first array makes copyOfRange throw.
            val splitPoint = firstPass.size.floorDiv(2)
            val (firstPartFirstPass, secondPartFirstPass) = firstPass.copyOfRange(
                0,
                splitPoint
            ) to firstPass.copyOfRange(splitPoint, firstPass.size - 1)
            return CharBuffer.allocate(
                firstPartFirstPass.size + secondPass.size + secondPartFirstPass.size
            ).put(firstPartFirstPass).put(secondPass).put(secondPartFirstPass).array()
        }
    }
}
