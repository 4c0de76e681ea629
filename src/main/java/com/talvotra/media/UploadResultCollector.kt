package com.talvotra.media

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

// Forwards a result to the producer and closes its channel.
internal class UploadResultCollector(private val producerScope: ProducerScope<UploadResult>) :
    FlowCollector<UploadResult> {
    override suspend fun emit(value: UploadResult) {
        producerScope.trySend(value)
        producerScope.close()
    }
}
