package com.talvotra.media

import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import com.talvotra.api.utils.ConversationUtils
import com.talvotra.api.utils.ImageUtils
import com.talvotra.utils.MediaUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * To copy or upload media to backend
 *
 * @param requestObject media request holding the input path and media type
 * @param service upload service providing the target folder
 * @param key key passed on to the copy callback
 */
private suspend fun ProducerScope<UploadResult>.copyAndUploadMedia(
    requestObject: MediaUploadService.RequestObject,
    service: MediaUploadService,
    key: String
) {
    // Copying runs in a child coroutine, so awaitClose below is reached at once and keeps the
    // producer open until the callback closes the channel.
    launch {
        // Extension including the dot
        val extension = requestObject.inputPath!!.substring(
            requestObject.inputPath!!.lastIndexOf('.')
        ).lowercase(Locale.getDefault())
        // The target folder depends on the media type; the copy gets a new file in it with the
        // source's lowercased extension.
        val filePath = service.getFilePath(requestObject.mediaType)
        val destinationPath = ImageUtils.getFile(filePath, extension)
        // Create a .nomedia file in the target folder
        ConversationUtils.createDotNoMediaFile(filePath)
        // inputPath must be non-null and contain a dot, or the substring above throws.
        val sourceFile = File(requestObject.inputPath!!)
        MediaUtils.copy(sourceFile, destinationPath, CopyAndUploadListener(
            requestObject,
            destinationPath,
            this,
            service,
            key,
            this@copyAndUploadMedia
        ))
    }
    // Without awaitClose the producer would finish and close the channel before any copy or upload
    // result is sent.
    awaitClose {
        LogMessage.d(FlyExtensions.getTAG(this), "#chat#group#media #copy awaitClose called")
    }
}
