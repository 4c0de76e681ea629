package my.beeline.hub.data.models.chat

/**
 * Delivered message status response, received as confirmation a socket request has been delivered to the backend server.
 */
class DeliveryStatus(
        val action: String,
        val requestId: String,
        val success: Boolean,
        val deliveredAt: Long
) : BaseChatResponseModel()
