/*
 * Compresses a video with Mp4Composer and then uploads it, sending upload results into the calling
 * producer channel. The composer works asynchronously and reports back through listener callbacks.
 * On successful completion, the output file replaces the input in the helper and in the service's
 * task entry before the upload runs. On failure or on onCompressedFile, the composer is cancelled
 * and the service's checkAndUploadFile takes over. The producer stays suspended in awaitClose
 * until a callback or the IOException handler closes the channel.
 */
package com.talvotra.media

import android.os.SystemClock
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.misarel.videocompression.composer.Mp4Composer
import java.io.File
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * Must be called inside a producer coroutine; the launch calls in the callbacks use this scope,
 * which stays active only while awaitClose suspends.
 */
private suspend fun ProducerScope<UploadResult>.compressVideoAndUpload(
        mediaUploadService: MediaUploadService,
        inputPath: String,
        outputPath: String,
        mediaUploadHelper: MediaUploadHelper,
        taskId: String) {

    // Uptime in milliseconds, used only to log how long compression took.
    val startTime = SystemClock.uptimeMillis()
    try {
        val mp4Composer = Mp4Composer(inputPath, outputPath)
                .setCompress(true)
                .listener(object : Mp4Composer.Listener {
                    override fun onCompleted() {
                        LogMessage.d(TAG,
                                "#chat#group#media Compression took " + (SystemClock.uptimeMillis() - startTime) + "ms")
                        mediaUploadHelper.compressionSuccess(outputPath, inputPath)
                        mediaUploadHelper.fileToBeUploaded = File(outputPath)
                        // The task map may be null; when present, the task's request is changed to
                        // point at the compressed file so later steps read the new path.
                        val taskHashMap = mediaUploadService.taskHashMap
                        if (taskHashMap != null) {
                            val requestObject = taskHashMap[taskId]
                            requestObject?.inputPath = outputPath
                        }

                        // The upload runs in a new coroutine because the listener callback is not
                        // a suspend function and cannot collect the flow directly.
                        launch {
                            mediaUploadService.uploadMedia(taskId, mediaUploadHelper)
                                    .collect { value ->
                                        trySend(value).isSuccess
                                        close()
                                    }
                        }
                    }

                    // This callback only logs; it sends no result and does not close the channel.
                    override fun onCanceled() {
                        LogMessage.d(TAG,
                                "#chat#group#media Compression cancelled ")
                    }

                    override fun onFailed(exception: Exception?) {
                        LogMessage.d(TAG,
                                "#chat#group#media Compression failed: $exception")
                        // The composer is read back from the helper, where it is stored just
                        // before start().
                        mediaUploadHelper.mp4Composer?.cancel()
                        launch {
                            mediaUploadService.checkAndUploadFile(taskId, mediaUploadHelper)
                                    .collect { value ->
                                        trySend(value).isSuccess
                                        close()
                                    }
                        }
                    }

                    override fun onCurrentWrittenVideoTime(timeUs: Long) {}

                    override fun onCompressedFile() {
                        LogMessage.d(TAG,
                                "#chat#group#media Compression completed and took " + (SystemClock.uptimeMillis() - startTime) + "ms")
                        mediaUploadHelper.mp4Composer?.cancel()
                        launch {
                            mediaUploadService.checkAndUploadFile(taskId, mediaUploadHelper)
                                    .collect { value ->
                                        trySend(value).isSuccess
                                        close()
                                    }
                        }
                    }

                    override fun onProgress(progress: Double) {
                        LogMessage.v(TAG,
                                "#chat#group#media Compression progress: " + progress * 100)

                    }
                })
        // The composer is stored before start() so the callbacks, and any other holder of the
        // helper, can cancel it through the helper.
        mediaUploadHelper.mp4Composer = mp4Composer
        mp4Composer.start()
    } catch (e: IOException) {
        LogMessage.e(TAG,
                "#chat#group#media  IO exception occurred on compression")
        // An IOException while building or starting the composer ends the flow with one result
        // holding the task id, two empty strings and true.
        trySend(UploadResult(taskId, "", "", true)).isSuccess
        close()
    }

    // Keeps the producer suspended until a callback or the handler above closes the channel;
    // without it the scope would end before compression reports back.
    awaitClose { close() }
}
