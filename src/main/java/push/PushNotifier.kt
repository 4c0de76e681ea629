/*
 * Posts a push notification when title or body has text, first logging a push analytics event with
 * the target page. On Android O and later it registers a high-importance channel whose id and name
 * both come from fcm_default_channel. Tapping opens PushActivity with page and link as PushArgs;
 * if an image URI is given its bitmap is downloaded and shown in big-picture style, otherwise the
 * body is shown as expanded big text.
 */
package push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.analytics8.Event
import app.screens.AnalyticsHolder
import my.beeline.hub.R
import my.beeline.hub.push.PushActivity
import my.beeline.hub.push.PushArgs
import java.net.URL

class PushNotifier(private val analytics: AnalyticsHolder) {

    fun showNotification(context: Context, title: String, body: String, page: String?, link: String?, image: Uri?) {
        // Skips everything only when both are blank; a blank title with a non-blank body still
        // posts.
        if (!title.isBlank() || !body.isBlank()) {
            val pushEvent = Event(name = "push", payload = mapOf("page" to page))
            analytics.navigator.logEvent(pushEvent)

            val channelName = context.getString(R.string.fcm_default_channel)
            val channelDescription = context.getString(R.string.notification_channel_description)
            var channel: NotificationChannel? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The builder below uses the same fcm_default_channel string as channel id, so the
                // notification lands in this channel on O and later.
                channel = NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH)
                channel.setShowBadge(true)
                channel.setBypassDnd(false)
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH)
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
                channel.description = channelDescription

                // Register the channel with the system
                context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            }

            val notificationManager =
                ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
            val args = PushArgs(page = page, link = link)
            val notificationIntent = Intent(context, PushActivity::class.java)
            notificationIntent.putExtra("args", args)
            // Together these let an existing PushActivity receive the intent, clearing activities
            // above it, instead of starting a new instance.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // FLAG_IMMUTABLE exists from API 23; with request code 0 and UPDATE_CURRENT, each new
            // notification replaces the extras of the previous pending intent.
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            var bigPictureStyle: NotificationCompat.Style? = null
            if (image != null) {
                var bitmap: Bitmap? = null
                try {
                    // Any exception while opening or reading leaves bitmap null; decodeStream also
                    // returns null for data it cannot decode.
                    val connection = URL(image.toString()).openConnection()
                    bitmap = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    // the notification is shown without the picture
                }

                if (bitmap != null) {
                    bigPictureStyle = NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setSummaryText(body)
                }
            }

            // Despite its name this holds the big-picture style when an image loaded, otherwise a
            // big-text style with the body.
            val bigTextStyle = bigPictureStyle ?: NotificationCompat.BigTextStyle().also { it.bigText(body) }
            val color = ContextCompat.getColor(context, R.color.red_light)
            val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.fcm_default_channel))
                .setSmallIcon(R.drawable.ic_statusbar)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(bigTextStyle)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setColor(color)
                .setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
            // Every call uses id 0, so each new notification replaces the one posted before.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }
}
