/*
 * Reads the file to upload and encrypts it with a key hashed from the random password and the IV
 * stored in Prefs. It writes the encrypted bytes to a new file, and only then starts the keyed
 * upload. All of this runs inside one launched coroutine. The helper's fileKey and
 * fileToBeUploaded are changed in place, so the upload must start only after both are set.
 */
package com.talvotra.media

import com.zalderio.flycommons.FileCryptLib
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.TAG
import com.talvotra.api.utils.ImageUtils
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

// The upload is started only once the encryption has succeeded; otherwise the producer is closed with the error.
internal fun CoroutineScope.fileEncryptionCoroutine(
    mediaUploadHelper: MediaUploadHelper,
    mediaService: MediaUploadService,
    url: String,
    mRandomPassword: String,
    producerScope: ProducerScope<UploadResult>
) = launch {
    try {
        val uploadUri = mediaUploadHelper.fileToBeUploaded!!
        // For "/media/Photo.JPG" the extension is nonempty, so the suffix from the last dot,
        // ".JPG", becomes ".jpg"; a name without a dot gives "".
        val fileExtension = if (uploadUri.extension.isEmpty()) "" else uploadUri.path.substring(uploadUri.path.lastIndexOf('.')).lowercase()
        val encryptedFile =
            ImageUtils.getFile(mediaService.getFilePath(mediaUploadHelper.type ?: "image"), fileExtension)
        mediaUploadHelper.fileKey = mRandomPassword
        val fileCryptLib = FileCryptLib()
        val inputStream = FileInputStream(uploadUri)
        val inputData = ByteArray(uploadUri.length().toInt())
        inputStream.use { it.read(inputData) }
        val secretKey = fileCryptLib.getSHA256(mRandomPassword, 32)
        val iVector = Prefs.getString("i_vector")
        val outputData = fileCryptLib.encryptFile(inputData, secretKey, iVector)
        val outputStream = FileOutputStream(encryptedFile)
        outputStream.use { it.write(outputData) }
        // This swap happens only after the encrypted bytes are written, so anything reading
        // fileToBeUploaded from here on sees the encrypted copy.
        mediaUploadHelper.fileToBeUploaded = encryptedFile
        // The upload is launched as a child only on success; exceptions thrown inside it are not
        // caught by the catch below.
        launch { keyedUploadCoroutine(mediaUploadHelper, mediaService, url, mRandomPassword, producerScope)}
    } catch (exception: Exception) {
        LogMessage.e(this.TAG, "#chat#group#media exception occurred on encryption: $exception")
        // Any failure, including a null fileToBeUploaded, closes the producer with the exception,
        // which ends the caller's awaitClose.
        producerScope.close(exception)
    }
}
