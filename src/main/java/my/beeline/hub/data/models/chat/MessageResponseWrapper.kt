package my.beeline.hub.data.models.chat

/**
 * Message received response model, that wraps message responses received from the backend server.
 */
data class MessageResponseWrapper(
        val success: Boolean,
        val action: String,
        val responses: List<MessageResponse>
) : BaseChatResponseModel()
