/*
 * Fields of a received push message: an optional notification block plus a string data map.
 */
package my.beeline.hub.push

data class PushMessage(
    val from: String?,
    val to: String?,
    val messageType: String?,
    val collapseKey: String?,
    val messageId: String?,
    val notification: PushMessageNotification?,
    val data: Map<String, String>
)
