package com.talvotra.media

import com.talvotra.model.Message

/**
 * What a download in progress needs from the operation that started it.
 */
interface MediaOperationsInterface {
    val message: Message

    val mediaCompletionListener: MediaCompletionListener

    /** Drops the finished download. */
    fun clearDownloadTask()
}
