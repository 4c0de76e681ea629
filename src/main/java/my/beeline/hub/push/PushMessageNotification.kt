/*
 * Title and body of a push's notification block, either of which may be absent.
 */
package my.beeline.hub.push

data class PushMessageNotification(
    val title: String?,
    val body: String?
)
