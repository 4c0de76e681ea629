package com.talvotra.media

import com.zalderio.flycommons.FlyUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Encrypts the file with a freshly generated key, then uploads it.
internal suspend fun ProducerScope<UploadResult>.randomKeyUploadProducer(
    mediaUploadHelper: MediaUploadHelper,
    mediaService: MediaUploadService,
    url: String
) {
    val mRandomPassword = FlyUtils.getRandomString(32)
    fileEncryptionCoroutine(mediaUploadHelper, mediaService, url, mRandomPassword, this)
    awaitClose(EncryptionAwaitCloseLogger(this))
}
