/*
 * Holds one reply inside MessageResponseWrapper.responses, with its text, operator-connected flag,
 * attached ChatButton list and creation time.
 */
package my.beeline.hub.data.models.chat

data class MessageResponse(
        val response: String,
        val operatorConnected: Boolean,
        val buttons: List<ChatButton>,
        val createdAt: Long
)
