/*
 * Handles the end of a media file copy and starts the next step of the upload for one task, with
 * results sent back through a producer channel. When the copy finishes, the copied file becomes
 * the request's input and the file to upload. A coroutine then either reports cancellation or
 * calls one of three service calls: image compression with upload, video compression with upload,
 * or a plain upload. The callback channel is closed as soon as the first result is forwarded.
 */
package com.talvotra.media

import com.talvotra.utils.MediaUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Bridges a copy callback to the upload flow of one request, so the request object, helper and
 * channel are shared with the service for that task.
 */
internal class CopyAndUploadListener(
    private val requestObject: MediaUploadService.RequestObject,
    private val newFilePath: File,
    private val launchScope: CoroutineScope,
    private val mediaUploadService: MediaUploadService,
    private val taskId: String,
    private val callbackScope: ProducerScope<UploadResult>
) : MediaCopyOperationLister {

    /**
     * The three assignments run before the coroutine starts, so the service calls read the copied
     * file rather than the source path.
     */
    override fun onCopyCompleted() {
        requestObject.mediaUploadHelper.copyMediaFileCompleted(newFilePath.absolutePath)
        requestObject.mediaUploadHelper.fileToBeUploaded = newFilePath
        requestObject.inputPath = newFilePath.absolutePath
        launchScope.launch {
            // Cancellation is checked only once, when the coroutine starts; a cancel that arrives
            // later is not seen here.
            if (!requestObject.isCancelled) {
                if (mediaUploadService.isCompressionNeeded(requestObject)) {
                    // Any media type other than exactly "image" takes the video branch.
                    if (requestObject.mediaType == "image") {
                        requestObject.outputPath = MediaUtils.getImageFilePath(
                            requestObject.inputPath!!)

                        // The helper records the compressed target before compression starts, so
                        // the helper knows that path while the work is still running.
                        requestObject.mediaUploadHelper
                            .fileCompressedToBeSaved = requestObject.outputPath
                        mediaUploadService.compressImageAndUploadMedia(
                            taskId,
                            requestObject.inputPath!!,
                            requestObject.outputPath!!,
                            requestObject.mediaUploadHelper
                        ).collect { value ->
                            callbackScope.trySend(value).isSuccess
                            // Closing the channel after the first value means any later trySend
                            // from this collect fails and its value is dropped.
                            callbackScope.close()
                        }
                    } else {
                        requestObject.outputPath = MediaUtils.getVideoFilePath(
                            requestObject.inputPath!!)
                        requestObject.mediaUploadHelper
                            .fileCompressedToBeSaved = requestObject.outputPath
                        mediaUploadService.compressVideoAndUploadMedia(
                            taskId,
                            requestObject.inputPath!!,
                            requestObject.outputPath!!,
                            requestObject.mediaUploadHelper
                        ).collect { value ->
                            callbackScope.trySend(value).isSuccess
                            callbackScope.close()
                        }
                    }
                } else {
                    // With no compression, the helper's fileToBeUploaded (the copied file set
                    // above) is uploaded directly.
                    mediaUploadService.uploadMedia(
                        taskId, requestObject.mediaUploadHelper).collect { value ->
                        callbackScope.trySend(value).isSuccess
                        callbackScope.close()
                    }
                }
            } else {
                // A cancelled request still gets exactly one result, built from the task id, two
                // empty strings and true, so the channel is closed either way.
                callbackScope.trySend(
                    UploadResult(taskId, "", "", true)).isSuccess
                callbackScope.close()
            }
        }
    }
}
