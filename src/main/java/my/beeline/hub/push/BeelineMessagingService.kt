/*
 * Receives Firebase Cloud Messaging pushes and tokens. Every message is first reported by
 * messageId. For data-only messages, it builds a deep link from the payload, reports blank titles
 * or bodies and unexpected senders to Crashlytics, and shows a notification unless the sender is
 * the ignored one. Messages with a notification payload are not displayed by this code. For an
 * authenticated user, the dashboard refresh flag is set after any message. New tokens are saved to
 * Preferences. Dependencies come from Koin through lazy inject delegates.
 */
package my.beeline.hub.push

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log

import androidx.core.net.toUri

import app.common.base.navigation.DeepLink
import app.common.base.push.NotificationHelper
import app.common.base.push.NotificationReporter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import my.beeline.hub.data.preferences.Preferences

import org.koin.android.ext.android.inject

@SuppressLint("Registered")
class BeelineMessagingService : FirebaseMessagingService() {

    private val TAG = "MyFirebaseMsgService"

    /**
     * Lazy Koin delegates resolve on first access inside a callback, not when the service is
     * constructed.
     */
    private val preferences: Preferences by inject()
    private val notificationHelper: NotificationHelper by inject()
    private val analytics: NotificationReporter by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        // A missing messageId becomes an empty string, which is still reported and still passed to
        // showNotification.
        val messageId: String = message.data["messageId"] ?: ""
        analytics.reportReceived(messageId)
        Log.d(TAG, "From: " + message.from)


        // This is null when the key is absent or when parsing throws; showNotification then
        // receives null.
        val imageUrl =
                if (message.data.containsKey("imageUrl")) {
                    try {
                        Uri.parse(message.data["imageUrl"])
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }

        if (message.notification != null) {
            // nothing is shown from here for notification messages
        } else {
            val deepLink = buildDeepLink(message.data)
            val title = message.data["title"] ?: ""
            val body = message.data["body"] ?: ""
            // This call only has a Crashlytics side effect, so a blank title or body still reaches
            // showNotification.
            reportMissingContent(title, body, message)
            // It runs after reportMissingContent, so one message can produce two Crashlytics
            // reports, each preceded by its own detail log.
            val canShowNotification = reportUnexpectedMessage(message)
            if (canShowNotification) {
                notificationHelper.showNotification(
                    this,
                    message.data["title"] ?: "",
                    message.data["body"] ?: "",
                    deepLink,
                    messageId,
                    imageUrl)
            }

        }

        // The flag is set for both notification and data messages, whether or not a notification
        // was shown.
        if (preferences.isAuth) {
            preferences.isNeedRefreshDashboard = true
            message.notification
        }
    }

    override fun onNewToken(token: String) {
        // A local inject delegate is used instead of the field; it resolves when saveFcmToken is
        // called.
        val preferences: Preferences by inject()
        preferences.saveFcmToken(token)
    }

    fun buildDeepLink(data: Map<String, String>): String {
        var deepLink = data["deepLink"] ?: data["page"] ?: DeepLink.DASHBOARD.path
        // This is a contains check, not a prefix check: any value mentioning the host is kept as
        // is, and anything else, such as a bare page name, becomes a path on that host.
        if (!deepLink.contains("shortlink.example")) {
            deepLink = "https://shortlink.example/$deepLink"
        }

        val uriBuilder = deepLink.toUri().buildUpon()

        // the failed bonus link opens the bonus page with a failed status
        if (deepLink.startsWith("https://shortlink.example/bonus_failed", true)) {
            // path() replaces the whole path, so segments after bonus_failed are dropped; the
            // startsWith check above ignores case.
            uriBuilder.path("/bonus")
            uriBuilder.appendQueryParameter("status", "failed")
        }

        // Every other entry, including page, title, body, messageId and imageUrl, is appended as a
        // query parameter after any status parameter.
        data.forEach {
            if (it.key != "deepLink" && it.key != "push" && it.key != "sound") {
                uriBuilder.appendQueryParameter(it.key, it.value)
            }
        }

        val page = uriBuilder.build().toString()
        return page
    }

    private fun reportUnexpectedMessage(remoteMessage: RemoteMessage): Boolean {

        when {
            remoteMessage.from == "YOUR_SHOWN_SENDER_ID" -> {
                // messages from this sender are shown
            }
            remoteMessage.from == "YOUR_IGNORED_SENDER_ID" -> {
                // messages from this sender are not shown
                return false

            }
            else -> {
                // Unknown senders are logged in full and recorded as a SecurityException, yet the
                // method still returns true.
                logMessageDetails(remoteMessage)
                FirebaseCrashlytics.getInstance().recordException(SecurityException())
            }
        }
        return true
    }

    private fun reportMissingContent(title: String, body: String, remoteMessage: RemoteMessage) {
        if (title.isBlank() || body.isBlank()) {
            logMessageDetails(remoteMessage)
            FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException())
        }
    }

    private fun logMessageDetails(remoteMessage: RemoteMessage) {
        // Each field is a separate Crashlytics log line, with null written as empty; these lines
        // accompany the exception the caller records right after.
        var messageDebugInfo = "from ${remoteMessage.from ?: ""}"
        FirebaseCrashlytics.getInstance().log(messageDebugInfo)

        messageDebugInfo = "messageType ${remoteMessage.messageType ?: ""}"
        FirebaseCrashlytics.getInstance().log(messageDebugInfo)

        messageDebugInfo = "collapseKey ${remoteMessage.collapseKey ?: ""}"
        FirebaseCrashlytics.getInstance().log(messageDebugInfo)

        messageDebugInfo = "messageId ${remoteMessage.messageId ?: ""}"
        FirebaseCrashlytics.getInstance().log(messageDebugInfo)

        messageDebugInfo = "to ${remoteMessage.to ?: ""}"
        FirebaseCrashlytics.getInstance().log(messageDebugInfo)

        messageDebugInfo = "data {"
        remoteMessage.data.entries.forEach {
            messageDebugInfo += "${it.key}:${it.value}, "
        }
        // drop the trailing separator only when an entry was added
        if (messageDebugInfo.length != 6) {
            messageDebugInfo = messageDebugInfo.substring(0, messageDebugInfo.length - 2)
        }
        messageDebugInfo += "}"
        FirebaseCrashlytics.getInstance().log(messageDebugInfo)
    }
}
