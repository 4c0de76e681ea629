/*
 * Hands the result to the producer with trySend, which does not suspend, and then closes its
 * channel, so any later emissions are lost.
 */
package com.talvotra.media

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class PlainUploadResultCollector(private val producerScope: ProducerScope<UploadResult>) :
    FlowCollector<UploadResult> {
    override suspend fun emit(value: UploadResult) {
        producerScope.trySend(value)
        producerScope.close()
    }
}
