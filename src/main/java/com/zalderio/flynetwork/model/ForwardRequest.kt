package com.zalderio.flynetwork.model

/**
 * One forwarded media file: the uploaded file's id, the new message id, the receiver's user id
 * and the chat type.
 */
data class ForwardRequest(
    val fileId: String,
    val messageId: String,
    val toUser: String,
    val chatType: String
)
