/*
 * Optional title and body text of a push message's notification part.
 */
package push

data class PushMessageNotification(
    val title: String?,
    val body: String?,
)
