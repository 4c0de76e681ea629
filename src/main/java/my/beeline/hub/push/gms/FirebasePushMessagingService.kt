/*
 * Bridges Firebase Cloud Messaging to the app's PushService. Each incoming RemoteMessage is copied
 * field by field into a PushMessage, and each new registration token is forwarded unchanged. The
 * PushService is fetched from Koin on the first callback and then reused for the service's
 * lifetime.
 */
package my.beeline.hub.push.gms

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.get
import my.beeline.hub.push.PushMessage
import my.beeline.hub.push.PushMessageNotification
import my.beeline.hub.push.PushService

internal class FirebasePushMessagingService : FirebaseMessagingService() {
    /**
     * Synchronized lazy init, because Firebase delivers these callbacks on a worker thread rather
     * than the main thread.
     */
    private val messageHandlerLazy = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    ) {
        get<PushService>()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val messageHandler = messageHandlerLazy.value

        val from = remoteMessage.from
        val to = remoteMessage.to
        val messageType = remoteMessage.messageType
        val collapseKey = remoteMessage.collapseKey
        val messageId = remoteMessage.messageId

        // Notification and data are built from the message bundle on first access and cached
        val pushNotification = remoteMessage.notification
            ?.let {
                // Only title and body are carried over. For a data-only message, notification is
                // null, so pushNotification is null too.
                PushMessageNotification(
                    title = it.title,
                    body = it.body,
                )
            }
        val pushData = remoteMessage.data

        val pushMessage = PushMessage(
            from = from,
            to = to,
            messageType = messageType,
            collapseKey = collapseKey,
            messageId = messageId,
            notification = pushNotification,
            data = pushData,
        )
        messageHandler.onMessageReceived(pushMessage)
    }

    override fun onNewToken(token: String) {
        val messageHandler = messageHandlerLazy.value
        messageHandler.onNewToken(token)
    }
}
