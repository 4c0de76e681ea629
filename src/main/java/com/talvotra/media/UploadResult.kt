package com.talvotra.media

/**
 * Represents the result of an upload operation.
 */
data class UploadResult(
    val taskId: String,
    val responseData: String,
    val encryptionKey: String,
    val isError: Boolean = false
)
