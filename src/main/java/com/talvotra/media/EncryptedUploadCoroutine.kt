/*
 * Collects the encrypting upload flow for the file key, handing its result to a collector that
 * forwards it and closes the producer.
 */
package com.talvotra.media

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun encryptedUploadCoroutine(
    mediaService: MediaUploadService,
    fileKey: String,
    mediaUploadHelper: MediaUploadHelper,
    producerScope: ProducerScope<UploadResult>
) {
    mediaService.encryptFileAndUploadMedia(
        fileKey,
        mediaUploadHelper
    ).collect(
        UploadResultCollector(
            producerScope
        )
    )
}
