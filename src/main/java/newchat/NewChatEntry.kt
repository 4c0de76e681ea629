package newchat

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.messenger.ui.newchat.NewChatActivity
import navigation4.Screen

/**
 * The name is the fully qualified class name, so renaming or moving the class changes it.
 */
class NewChatEntry : Screen {
    override fun name(): String = NewChatEntry::class.java.name

    override fun intent(context: Context): Intent {
        return NewChatActivity.newIntent(context)
    }
}
