package com.talvotra.media

import kotlinx.coroutines.channels.ProducerScope

/**
 * Upload launched from the video compression listener — re-emits the
 * service collect's UploadResult onto the enclosing producer scope and
 * closes it.
 */
internal class VideoCompressedUploadCoroutine(
    private val service: MediaUploadService,
    private val path: String,
    private val helper: MediaUploadHelper,
    private val scope: ProducerScope<UploadResult>
) {
    suspend fun run() {
        // Only the first result is forwarded: close right after trySend ends the producer.
        service.checkAndUploadFile(path, helper).collect { result ->
            scope.trySend(result)
            // Closing ends the enclosing awaitClose, letting the producer finish.
            scope.close()
        }
    }
}
