/*
 * Uploads the multipart body under the file key with an empty password; the first result is sent
 * to the producer, which is then closed.
 */
package com.talvotra.media

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun plainUploadCoroutine(
    mediaService: MediaUploadService,
    fileKey: String,
    mediaUploadHelper: MediaUploadHelper,
    producerScope: ProducerScope<UploadResult>
) {
    mediaService.uploadMediaFileToApi(
        fileKey,
        "",
        mediaUploadHelper.generateMultiPartRequestBody()
    ).collect(PlainUploadResultCollector(producerScope))
}
