package my.beeline.hub.data.models.chat

/**
 * Start dialog socket request model
 */
data class StartDialogRequest(
        val requestId: String,
        val action: String = "startDialog"
)
