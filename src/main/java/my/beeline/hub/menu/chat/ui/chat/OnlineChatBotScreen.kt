/*
 * Wraps the optional message in OnlineChatBotActivityArgs so navigation can build the intent that
 * opens OnlineChatBotActivity with it.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.content.Context
import android.content.Intent
import my.beeline.hub.navigation.Screen

class OnlineChatBotScreen(private val message: String?) : Screen() {

    override fun getActivityIntent(context: Context): Intent = OnlineChatBotActivity.getNewIntent(
        context = context,
        args = OnlineChatBotActivityArgs(message = message)
    )
}
