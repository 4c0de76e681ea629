package com.talvotra.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Checks and uploads the file, forwarding every upload result.
 */
private fun checkAndUploadFlow(
    helper: MediaUploadHelper,
    service: MediaUploadService,
    path: String
): Flow<UploadResult> = flow {
    // Every result of the check-and-upload is passed on unchanged, in order, until that flow
    // completes.
    service.checkAndUploadFile(path, helper).collect(ResultForwardCollector(this))
}
