package com.talvotra.media

import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import kotlinx.coroutines.channels.ProducerScope

/**
 * Handles the channel termination by logging a debug message.
 */
internal class MediaAwaitClose(private val scope: ProducerScope<UploadResult>) : () -> Unit {
    /**
     * Runs once the producer's channel is closed or cancelled; it only logs and frees nothing.
     */
    override fun invoke() {
        LogMessage.d(FlyExtensions.getTAG(scope), "#chat#group#media awaitClose called")
    }
}
