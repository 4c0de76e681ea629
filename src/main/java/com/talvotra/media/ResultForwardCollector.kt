package com.talvotra.media

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards upload results from an intermediate emitter into the target collector.
 */
internal class ResultForwardCollector(
    private val collector: FlowCollector<UploadResult>
) : FlowCollector<UploadResult> {

    /**
     * Lets results from an inner flow be re-emitted in the outer flow's own collector, keeping
     * emission in one coroutine.
     */
    override suspend fun emit(value: UploadResult) {
        collector.emit(value)
    }
}
