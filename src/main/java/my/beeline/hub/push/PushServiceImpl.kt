/*
 * Handles incoming push messages: stores new device tokens, reports delivery, increases the unread
 * counter and turns each message into a local notification. A message is shown from its
 * notification title and body when both are present, or from the data map's title and body when it
 * has no notification part. The sender id then decides whether it is shown, and for unrecognized
 * senders the whole message is logged first. buildDeepLink turns the data map into the page link
 * the notification opens, and an authorized user's dashboard is then marked for refresh.
 */
package my.beeline.hub.push

import android.app.Application
import android.net.Uri
import my.beeline.hub.crash.CrashLogger
import my.beeline.hub.data.notifications.UnreadMessagesCountSource
import my.beeline.hub.data.preferences.Preferences
import timber.log.Timber

class PushServiceImpl(
    private val application: Application,
    private val preferences: Preferences,
    private val crashLogger: CrashLogger,
    private val notificationManager: BeelineNotificationManager,
    private val reportInteractor: PushReportInteractor,
    private val unreadMessagesCountSource: UnreadMessagesCountSource,
) : PushService {

    override fun onNewToken(token: String) {
        preferences.saveFcmToken(token)
    }

    override fun onMessageReceived(message: PushMessage) {
        Timber.d("PushService:onMessageReceived: $message")
        val data = message.data
        // A missing messageId becomes an empty string. The delivery report is still sent before
        // any display decision, so messages from the skipped sender are also reported and counted
        // as unread.
        val messageId = data["messageId"] ?: ""
        reportInteractor.sendPushDeliveryReport(messageId)
        unreadMessagesCountSource.incrementNotificationsCount()


        Timber.d("From: ${message.from}")
        for (key in data.keys) {
            Timber.d("MessageLog: Key: $key, Values: ${data[key]}")
        }

        val link = data["deepLink"] ?: data["page"]
        Timber.d("MessageLog: Link $link")

        // If parsing fails, imgUrl stays null and the notification is shown without an image
        // instead of the message being dropped.
        val imgUrl = if (data.containsKey("imageUrl")) {
            try {
                Uri.parse(data["imageUrl"])
            } catch (e: Exception) {
                null
            }
        } else null

        val notificationTitle = message.notification?.title
        val notificationBody = message.notification?.body
        // If a notification part exists but its title or body is null, nothing is shown, because
        // the data-only branch below runs only when the notification part is absent.
        if (notificationTitle != null && notificationBody != null) {
            val nBody = buildDeepLink(data)

            // Blank texts are still shown; the message is only logged for diagnosis.
            if (notificationTitle.isBlank() || notificationBody.isBlank()) {
                logMessageDetails(message)
            }

            when (message.from) {
                "621972758885" -> {
                    notificationManager.showNotification(
                        context = application,
                        title = notificationTitle,
                        body = notificationBody,
                        page = nBody,
                        messageId = messageId,
                        imgUrl = imgUrl,
                    )
                }
                // уведомления от этого отправителя не показываем
                "107532864041" -> {}
                else -> {
                    // Unrecognized senders are always logged in full before the notification is
                    // shown, so a message here with blank text is logged twice.
                    logMessageDetails(message)
                    notificationManager.showNotification(
                        context = application,
                        title = notificationTitle,
                        body = notificationBody,
                        page = nBody,
                        messageId = messageId,
                        imgUrl = imgUrl,
                    )
                }
            }
        } else {
            if (message.notification == null) {
                val deepLink = buildDeepLink(message.data)
                val title = message.data["title"] ?: ""
                val body = message.data["body"] ?: ""

                if (title.isBlank() || body.isBlank()) {
                    logMessageDetails(message)
                }

                when (message.from) {
                    "621972758885" -> {
                        notificationManager.showNotification(
                            context = application,
                            title = message.data["title"] ?: "",
                            body = message.data["body"] ?: "",
                            page = deepLink,
                            messageId = messageId,
                            imgUrl = imgUrl,
                        )
                    }
                    // уведомления от этого отправителя не показываем
                    "107532864041" -> {}
                    else -> {
                        logMessageDetails(message)
                        notificationManager.showNotification(
                            context = application,
                            title = message.data["title"] ?: "",
                            body = message.data["body"] ?: "",
                            page = deepLink,
                            messageId = messageId,
                            imgUrl = imgUrl,
                        )
                    }
                }
            }
        }

        // This runs whether or not a notification was shown, so every received message requests a
        // refresh while the user is authorized.
        if (preferences.isAuth) {
            preferences.isNeedRefreshDashboard = true
        }
    }

    /**
     * Writes each envelope field as a separate crash log line, with absent fields written as empty
     * strings.
     */
    private fun logMessageDetails(message: PushMessage) {
        crashLogger.log("from ${message.from ?: ""}")
        crashLogger.log("messageType ${message.messageType ?: ""}")
        crashLogger.log("collapseKey ${message.collapseKey ?: ""}")
        crashLogger.log("messageId ${message.messageId ?: ""}")
        crashLogger.log("to ${message.to ?: ""}")
        crashLogger.log("data ${message.data}")
    }

    companion object {
        /**
         * Формирует диплинк из пушей, приходящих от разных отправителей
         */
        private fun buildDeepLink(pushData: Map<String, String>): String {
            var deepLink = pushData["deepLink"] ?: (pushData["page"]
                ?: "https://bee.gg/dashboard")

            // A link without either recognized host is treated as a path and gets the default host
            // as a prefix. For example, page=bonus_failed with title=Hi becomes the host link to
            // bonus_failed. The next check rewrites its path to /bonus with status=failed, and
            // then page and title are appended as query parameters.
            if (!deepLink.contains("bee.gg") && !deepLink.contains("redirect.appmetrica.yandex.com")) {
                deepLink = "https://bee.gg/" + deepLink
            }


            val builder = Uri.parse(deepLink).buildUpon()

            //bonus_failed переводим на /bonus со статусом failed
            if (deepLink.startsWith("https://bee.gg/bonus_failed", true)) {
                builder.path("/bonus")
                builder.appendQueryParameter("status", "failed")
            }

            //все неизвестные параметры добавляем как есть, известные пропускаем
            val knownKeys = setOf("deeplink", "deepLink", "push", "sound", "messageId", "body")
            pushData.forEach { (key, value) ->
                if (knownKeys.contains(key))
                    return@forEach

                builder.appendQueryParameter(key, value)
            }
            deepLink = builder.build().toString()
            return deepLink
        }
    }

}
