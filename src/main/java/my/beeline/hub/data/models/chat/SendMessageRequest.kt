package my.beeline.hub.data.models.chat

/**
 * Send message socket request model
 */
data class SendMessageRequest(
        val question: String,
        val requestId: String,
        val action: String = "question"
)
