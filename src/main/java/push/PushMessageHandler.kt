/*
 * Handles push token refreshes and incoming push messages. A new token is saved to preferences.
 * Each message is tracked, counted as unread, logged, turned into a deep link and handed to
 * PushNotifier. Title and body come from the notification part when it exists and from the data
 * map otherwise, so only one of the two branches runs. The sender id decides whether anything is
 * shown and whether details go to the ResultCallback. A signed-in user's dashboard is then flagged
 * for refresh.
 */
package push

import android.app.Application
import android.net.Uri
import app.core.callback.ResultCallback
import logging.AppLogger
import my.beeline.hub.data.notifications.UnreadMessagesCountSource
import my.beeline.hub.data.preferences.Preferences

class PushMessageHandler(
    private val application: Application,
    private val preferences: Preferences,
    private val logger: ResultCallback,
    private val notifier: PushNotifier,
    private val tracker: MessageTracker,
    private val unreadMessagesCount: UnreadMessagesCountSource,
) : Logger2 {

    override fun onNewToken(token: String) {
        preferences.saveFcmToken(token)
    }

    override fun onMessageReceived(message: PushMessage) {
        AppLogger.log(
            StringBuilder().append("PushService:onMessageReceived: ").append(message).toString()
        )

        val data = message.data

        // A missing messageId becomes an empty string. That skips tracking but is still passed to
        // showNotification below.
        val messageId = data["messageId"].orEmpty()
        if (messageId.isNotEmpty()) tracker.track(messageId)

        // Runs for every message, including those from the test sender that are never shown.
        unreadMessagesCount.incrementNotificationsCount()

        AppLogger.log("From: ${message.from}")
        for (key in data.keys) {
            AppLogger.log("MessageLog: Key: $key, Values: ${data[key]}")
        }

        AppLogger.log("MessageLog: Link ${data["deepLink"] ?: data["page"]}")

        // An absent key or any exception thrown while parsing imageUrl leaves imageUri null, and
        // null is what gets passed on.
        val imageUri = try {
            if (data.containsKey("imageUrl")) {
                Uri.parse(data["imageUrl"])
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        // If the notification part exists but its title or body is null, nothing is shown. The
        // data branch below is skipped too, because notification is not null.
        message.notification?.let { notification ->
            notification.title?.let { messageTitle ->
                notification.body?.let { messageBody ->
                    val deepLink = buildDeepLink(data)

                    // Blank text is still shown and is only logged. For an unknown sender, the
                    // details are then logged a second time below.
                    if (messageTitle.isBlank() || messageBody.isBlank()) {
                        logMessageDetails(message)
                    }

                    // Pushes from the test sender are not shown; unknown senders are logged first
                    when (message.from) {
                        FIREBASE_KIT_ID -> {
                            notifier.showNotification(
                                context = application,
                                title = messageTitle,
                                body = messageBody,
                                deepLink = deepLink,
                                messageId = messageId,
                                imageUri = imageUri,
                            )
                        }

                        FIREBASE_KIT_TEST_ID -> Unit

                        else -> {
                            logMessageDetails(message)
                            notifier.showNotification(
                                context = application,
                                title = messageTitle,
                                body = messageBody,
                                deepLink = deepLink,
                                messageId = messageId,
                                imageUri = imageUri,
                            )
                        }
                    }
                }
            }
        }

        message.notification ?: run {
            val deepLink = buildDeepLink(data)
            val title = data["title"].orEmpty()
            val body = data["body"].orEmpty()

            if (title.isBlank() || body.isBlank()) {
                logMessageDetails(message)
            }

            when (message.from) {
                FIREBASE_KIT_ID -> Unit
                // return@run leaves only this run block, so test-sender messages still reach the
                // dashboard refresh below.
                FIREBASE_KIT_TEST_ID -> return@run
                else -> logMessageDetails(message)
            }

            notifier.showNotification(
                context = application,
                title = data["title"].orEmpty(),
                body = data["body"].orEmpty(),
                deepLink = deepLink,
                messageId = messageId,
                imageUri = imageUri,
            )
        }

        if (preferences.isAuth()) {
            preferences.setNeedRefreshDashboard(true)
        }
    }

    /**
     * Writes each message field as its own onSuccess call. Null fields are replaced with empty
     * strings.
     */
    fun logMessageDetails(message: PushMessage) {
        logger.onSuccess("from ${message.from.orEmpty()}")
        logger.onSuccess("messageType ${message.messageType.orEmpty()}")
        logger.onSuccess("collapseKey ${message.collapseKey.orEmpty()}")
        logger.onSuccess("messageId ${message.messageId.orEmpty()}")
        logger.onSuccess("to ${message.to.orEmpty()}")
        logger.onSuccess("data ${message.data}")
    }

    companion object {
        // Firebase sender ids whose pushes are handled
        private const val FIREBASE_KIT_ID = "<FIREBASE_SENDER_ID>"
        private const val FIREBASE_KIT_TEST_ID = "<FIREBASE_TEST_SENDER_ID>"

        /**
         * Takes deepLink, then page, then the default dashboard link. A value containing neither
         * of the two accepted hosts is treated as a path under the hub base. Every data entry
         * whose key is not in ignoredKeys becomes a query parameter, including page, title and
         * imageUrl. Example: {page=bonus_failed, x=1} becomes the hub base plus /bonus_failed,
         * which matches the prefix below. The path is rewritten to /bonus with status=failed, and
         * then page=bonus_failed and x=1 are appended.
         */
        fun buildDeepLink(data: Map<String, String>): String {
            val page = data["deepLink"] ?: data["page"] ?: "https://hub.example/dashboard"

            val page2 = if (!(page.contains("hub.example", ignoreCase = false) ||
                        page.contains("redirect.appmetrica.yandex.com", ignoreCase = false))
            ) {
                "https://hub.example/$page"
            } else {
                page
            }

            val builder = Uri.parse(page2).buildUpon()

            // This prefix check ignores case, while the host checks above are case-sensitive.
            if (page2.startsWith("https://hub.example/bonus_failed", ignoreCase = true)) {
                builder.path("/bonus").appendQueryParameter("status", "failed")
            }

            // Matching is exact and case-sensitive, so both "deeplink" and "deepLink" are listed.
            val ignoredKeys = listOf("deeplink", "deepLink", "push", "sound", "messageId", "body")
            for ((key, value) in data) {
                if (key !in ignoredKeys) {
                    builder.appendQueryParameter(key, value)
                }
            }

            return builder.build().toString()
        }
    }
}
