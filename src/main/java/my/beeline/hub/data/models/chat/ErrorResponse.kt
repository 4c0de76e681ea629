package my.beeline.hub.data.models.chat

/**
 * Socket response in case an error has occurred.
 */
data class ErrorResponse(
        val success: Boolean,
        val error: String
) : BaseChatResponseModel()
