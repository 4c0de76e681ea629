/*
 * Shows a push notification after recording its receipt in analytics. It makes sure the default
 * channel exists first, then hands building and posting to sendNotificationWithAction.
 */
package my.beeline.hub.push

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.analytics.PushAnalytics

class BeelineNotificationManager(private val pushAnalytics: PushAnalytics) {

    fun showNotification(
        context: Context,
        title: String,
        body: String,
        page: String,
        messageId: String,
        imgUrl: Uri? = null,
    ) {
        // Nothing is shown or reported only when both the title and the body are blank.
        if (title.isBlank() && body.isBlank()) {
            return
        }
        pushAnalytics.onPushReceived(page)
        val channelId = context.getString(R.string.default_notification_channel_id)
        val channelName = context.getString(R.string.default_notification_channel_name)
        // Creating the channel on every call keeps it present before anything is posted.
        createChannel(channelId, channelName, context)
        val notificationManager =
            ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        notificationManager.sendNotificationWithAction(title, body, page, context, messageId, imgUrl)
    }
}
