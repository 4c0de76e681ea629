package com.zalderio.flynetwork.model

import com.zalderio.flycommons.models.ApiMessageData

/**
 * The answer of the message-delivered call: status code, message, and the delivered message.
 */
data class MessageDeliveryResponse(
    val status: String? = null,
    val message: String? = null,
    val data: ApiMessageData
)
