/*
 * Uploads the multipart body to the url with the random password and collects the result into a
 * collector that forwards it and closes the producer.
 */
package com.talvotra.media

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun keyedUploadCoroutine(
    mediaUploadHelper: MediaUploadHelper,
    mediaService: MediaUploadService,
    url: String,
    mRandomPassword: String,
    producerScope: ProducerScope<UploadResult>
) {
    mediaService.uploadMediaFileToApi(
        url,
        mRandomPassword,
        mediaUploadHelper.generateMultiPartRequestBody()
    ).collect(KeyedUploadResultCollector(producerScope))
}
