package com.talvotra.media

import com.zalderio.flycommons.Prefs
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

// Uploads through the encrypting path when media encryption is enabled, else uploads the file as it is.
internal suspend fun ProducerScope<UploadResult>.chooseUploadCoroutine(
    mediaService: MediaUploadService,
    fileKey: String,
    mediaUploadHelper: MediaUploadHelper
) {
    if (Prefs.getBoolean("media_encryption")) launch {
        encryptedUploadCoroutine(
            mediaService,
            fileKey,
            mediaUploadHelper,
            this@chooseUploadCoroutine
        )
    }
    else launch { plainUploadCoroutine(mediaService, fileKey, mediaUploadHelper, this@chooseUploadCoroutine) }
    awaitClose(UploadAwaitCloseLogger(this))
}
