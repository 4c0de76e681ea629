package my.beeline.hub.data.models.chat

/**
 * Button clicked socket request model
 */
data class ButtonClickRequest(
        val schemaId: String,
        val buttonId: String,
        val stepId: String,
        val requestId: String,
        val action: String = "buttonClick"
)
