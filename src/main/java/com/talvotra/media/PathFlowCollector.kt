/*
 * For each collected path, builds a flow from an UploadFlowEmitter and collects it with an
 * UploadFlowCollector.
 */
package com.talvotra.media

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

private class PathFlowCollector(private val service: MediaUploadService) : FlowCollector<String> {

    override suspend fun emit(path: String) {
        flow(UploadFlowEmitter(service, path))
            .collect(UploadFlowCollector(service))
    }

}
