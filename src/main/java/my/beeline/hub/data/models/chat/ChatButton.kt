/*
 * Describes a chat button with a label, schema, button and step identifiers, and an optional url
 * that may be null.
 */
package my.beeline.hub.data.models.chat

data class ChatButton(
        val name: String,
        val schemaId: String,
        val buttonId: String,
        val stepId: String,
        val url: String?
)
