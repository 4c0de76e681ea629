/*
 * A callback for awaitClose that writes a debug log line, tagged with the producer's TAG, once the
 * upload producer's channel closes or is cancelled.
 */
package com.talvotra.media

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import kotlinx.coroutines.channels.ProducerScope

internal class UploadAwaitCloseLogger(
    private val producerScope: ProducerScope<UploadResult>
) : () -> Unit {
    override fun invoke() {
        LogMessage.d(
            producerScope.TAG,
            "#chat#group#media #checkAndUploadFile awaitClose called"
        )
    }
}
