/*
 * Opens the online chat bot as an activity rather than a fragment. createFragment returns null
 * after calling the interface's default. createIntent wraps the optional args string in
 * OnlineChatBotActivityArgs and stores it under the "ARGS" extra of an intent for
 * OnlineChatBotActivity. The screen name is this class's fully qualified name.
 */
package chat.messages

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.menu.chat.ui.chat.OnlineChatBotActivity
import my.beeline.hub.menu.chat.ui.chat.OnlineChatBotActivityArgs
import navigation4.Screen

class OnlineChatBotScreen(private val args: String?) : Screen {

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? {
        super.createFragment(fragmentFactory)
        return null
    }

    override fun createIntent(context: Context): Intent {
        // Read from the activity class; the value itself is not used.
        val defaultIndex = OnlineChatBotActivity.defaultIndex
        val arguments = OnlineChatBotActivityArgs(args)

        return Intent(context, OnlineChatBotActivity::class.java).apply {
            putExtra("ARGS", arguments)
        }
    }

    override fun getScreenName() = this::class.java.name
}
