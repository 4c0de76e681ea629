/*
 * Builds an explicit Intent for the ChatActivity in this app's package, with an optional message
 * as an extra.
 */
package my.beeline.hub.dynamic_feature

import android.content.Intent
import my.beeline.hub.metadata.AppIdHolder

object ChatFacade {

    private val MESSAGE_KEY = "MESSAGE"

    @Deprecated(
        "Использовать OnlineChatScreenProvider"
    )
    fun getChatIntent(message: String? = null) =
        Intent().apply {
            // The message key is always put, even when message is null.
            putExtra(MESSAGE_KEY, message)
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.hub.menu.chat.ui.chat.ChatActivity"
            )
        }
}
