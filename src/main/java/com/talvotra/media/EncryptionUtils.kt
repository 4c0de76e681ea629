package com.talvotra.media

import com.zalderio.flycommons.FileCryptLib
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.Prefs
import java.io.File

/**
 * Result of [EncryptionUtils.encryptFile]: the encrypted file and the key it was encrypted with, or the failure.
 */
sealed class EncryptionResult {
    class Success(val file: File, val key: String) : EncryptionResult()

    class Failure(val exception: Exception) : EncryptionResult()
}

/**
 * Encrypts media files before upload with a random key, as [fileEncryptionCoroutine] does: AES
 * through [FileCryptLib] with the key's SHA-256 and the stored "i_vector".
 */
class EncryptionUtils {

    fun encryptFile(inputPath: String, outputPath: String): EncryptionResult = try {
        val key = FlyUtils.getRandomString(32)
        val fileCryptLib = FileCryptLib()
        val plain = File(inputPath).readBytes()
        val encrypted = fileCryptLib.encryptFile(plain, fileCryptLib.getSHA256(key, 32), Prefs.getString("i_vector"))
        val outputFile = File(outputPath)
        outputFile.writeBytes(encrypted)
        EncryptionResult.Success(outputFile, key)
    } catch (e: Exception) {
        LogMessage.e("EncryptionUtils", e)
        EncryptionResult.Failure(e)
    }
}
