/*
 * Turns one image into at most one UploadResult on the caller's channel. On success, the
 * compressed path is recorded on the helper and on the service's request for taskId, so the
 * following upload sends the compressed file. On failure, the partial output is deleted and the
 * upload runs with the request's path left unchanged.
 */
package com.talvotra.media

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * Compresses an image via [AsynTaskImageCompression], then delegates to
 * [MediaUploadService.checkAndUploadFile]. Both the success and the failure
 * callback launch an upload on the outer [ProducerScope], forward its result
 * and close the channel; `awaitClose` keeps the producer alive until then.
 */
internal class ImageCompressionProducer(
    private val mediaUploadHelper: MediaUploadHelper,
    private val service: MediaUploadService,
    private val inputPath: String,
    private val outputPath: String,
    private val taskId: String
) {
    suspend fun run(scope: ProducerScope<UploadResult>) {
        // The quality is set on the shared compressor before compress so that it applies to this
        // job.
        AsynTaskImageCompression.setCompressionQuality(75)
        AsynTaskImageCompression.compress(
            inputPath,
            outputPath,
            object : AsynTaskImageCompression.ImageCompressionListener {
                override fun onCompressed(taskID: Int, compressedPath: String) {
                    mediaUploadHelper.compressionSuccess(compressedPath, inputPath)
                    mediaUploadHelper.fileToBeUploaded = File(compressedPath)
                    val requestObject: MediaUploadService.RequestObject? =
                        service.taskHashMap?.get(taskId)
                    // If taskHashMap is null or has no entry for taskId, the request's path stays
                    // as it was.
                    requestObject?.inputPath = compressedPath
                    scope.launch {
                        service.checkAndUploadFile(taskId, mediaUploadHelper).collect { result ->
                            scope.trySend(result)
                            // Closing after the first result means at most one result reaches the
                            // channel, and it releases awaitClose.
                            scope.close()
                        }
                    }
                }

                override fun onCompressionFailed(taskID: Int) {
                    // Removes any partial output before falling back.
                    File(outputPath).delete()
                    scope.launch {
                        service.checkAndUploadFile(taskId, mediaUploadHelper).collect { result ->
                            scope.trySend(result)
                            scope.close()
                        }
                    }
                }
            }
        )
        scope.awaitClose {
            LogMessage.d(scope.TAG, "#chat#group#media #image#compression awaitClose called")
        }
    }
}
