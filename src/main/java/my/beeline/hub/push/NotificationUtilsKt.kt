/*
 * Helpers that create the high-importance default notification channel and build a notification
 * that opens PushActivity with the page and message id. An optional image URL is downloaded and
 * shown as a big picture; otherwise the body is shown as expandable text.
 */
@file:JvmName("NotificationUtilsKt")

package my.beeline.hub.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import java.net.URL

fun createChannel(channelId: String, channelName: String, context: Context) {
    // Channels exist only from Android O, so older versions skip this entirely.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableVibration(true)
        notificationChannel.enableLights(true)
        notificationChannel.setShowBadge(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationChannel.description = context.getString(R.string.default_notification_channel_id)
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(notificationChannel)
    }
}

/**
 * Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites its extras each
 * time.
 */
fun getPendingIntent(context: Context, intent: Intent): PendingIntent {
    return PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT,
    )
}

/**
 * Builds and shows a notification that opens [pageAddress] when tapped.
 */
fun NotificationManager.sendNotificationWithAction(
    title: String,
    messageBody: String,
    pageAddress: String,
    applicationContext: Context,
    messageId: String,
    imgUrl: Uri?,
) {
    // PushArgs bundles the page address and message id for PushActivity.
    val intent = PushActivity.getIntentNewTask(
        applicationContext,
        PushArgs(pageAddress, messageId)
    )
    // From Android M the pending intent is also marked immutable; earlier versions use
    // getPendingIntent without that flag.
    val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.getActivity(
            /* context = */ applicationContext,
            /* requestCode = */ 0,
            /* intent = */ intent,
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    } else {
        getPendingIntent(applicationContext, intent)
    }
    val style: NotificationCompat.Style? = imgUrl?.let {
        val bitmap = try {
            // The image is fetched synchronously on the calling thread, and any exception yields
            // null, so the text style is used instead.
            URL(imgUrl.toString()).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        } catch (ex: Exception) {
            null
        }
        bitmap?.let { bmp ->
            NotificationCompat.BigPictureStyle()
                .bigPicture(bmp)
                .setSummaryText(messageBody)
        }
    }


    // Uses the same channel id string that createChannel registers.
    val notificationBuilder = NotificationCompat.Builder(
        applicationContext,
        applicationContext.getString(R.string.default_notification_channel_id)
    )
        .setSmallIcon(my.beeline.hub.push.R.drawable.ic_notif)
        .setContentTitle(title)
        .setContentText(messageBody)
        .setStyle(style ?: NotificationCompat.BigTextStyle().bigText(messageBody))
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setColor(ContextCompat.getColor(applicationContext, R.color.yellow_acc))
        .setContentIntent(pendingIntent)
        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
        .setAutoCancel(true)
    // The fixed id 0 means each new notification replaces the one shown before.
    notify(0, notificationBuilder.build())
}

const val PARAM_NOTIFICATION_MESSAGE_ID = "param_notification_message_id"
