/*
 * Holds a push message's addressing, metadata, optional notification and string data.
 */
package push

data class PushMessage(
    val from: String?,
    val to: String?,
    val messageType: String?,
    val collapseKey: String?,
    val messageId: String?,
    val notification: PushMessageNotification?,
    val data: Map<String, String>,
)
