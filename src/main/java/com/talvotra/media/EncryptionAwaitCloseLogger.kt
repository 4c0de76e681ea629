/*
 * A callback for awaitClose that writes a debug log line, tagged with the producer's TAG, when the
 * producer's channel is closed or cancelled.
 */
package com.talvotra.media

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import kotlinx.coroutines.channels.ProducerScope

internal class EncryptionAwaitCloseLogger(
    private val producerScope: ProducerScope<UploadResult>
) : () -> Unit {
    override fun invoke() {
        LogMessage.d(
            producerScope.TAG,
            "#chat#group#media #encryption awaitClose called"
        )
    }
}
