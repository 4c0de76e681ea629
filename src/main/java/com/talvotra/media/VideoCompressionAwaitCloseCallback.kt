package com.talvotra.media

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import kotlinx.coroutines.channels.ProducerScope

/**
 * `awaitClose` callback of the video compression producer; logs that the
 * producer has been closed.
 */
internal class VideoCompressionAwaitCloseCallback(
    private val scope: ProducerScope<UploadResult>
) : () -> Unit {
    /**
     * Runs once the producer channel is closed or cancelled; it only logs, nothing is released.
     */
    override fun invoke() {
        LogMessage.d(scope.TAG, "#chat#group#media #video#compression awaitClose called")
    }
}
