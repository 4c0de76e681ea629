/*
 * Turns message-centre, notification and chat interactions into named analytics events, each sent
 * through the inherited reportEvent with a fresh Bundle. Notification ids travel as strings under
 * the key id. No screen name is overridden here, so the class only produces events.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class MessagesAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    fun openMessagesCategory(category: String) =
        reportEvent("open_notifications_category", Bundle().apply { putString("category", category) })

    fun openChat() = reportEvent("open_chatbot", Bundle())
    fun showChatInDialog() = reportEvent("create_order_error_chat", Bundle())
    fun openChatFromDialog() = reportEvent("create_order_open_chat", Bundle())

    /**
     * The Long id goes through toString, so 42 is sent as the string 42 rather than as a numeric
     * Bundle entry.
     */
    fun notificationLinkClick(notificationId: Long) =
        reportEvent("click_notification", Bundle().apply { putString("id", notificationId.toString()) })

    fun notificationActionShareClick(notificationId: Long) =
        reportEvent("share_notification", Bundle().apply { putString("id", notificationId.toString()) })

    fun notificationActionCopyClick(notificationId: Long) =
        reportEvent("copy_notification", Bundle().apply { putString("id", notificationId.toString()) })

    fun notificationActionDeleteClick(notificationsIds: List<Long>) {
        // All ids collapse into one comma-separated id value, so deleting [5, 12] sends a single
        // event with id 5,12 instead of one event per notification.
        notificationsIds.joinToString(",").run {
            reportEvent("delete_notification", Bundle().apply { putString("id", this@run) })
        }
    }

    fun predictWordChose(predictWord: String) =
        reportEvent("predictWordChose", Bundle().apply { putString("id", predictWord) })
}
