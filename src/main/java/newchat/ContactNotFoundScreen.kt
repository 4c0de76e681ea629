package newchat

import android.content.Context
import android.content.Intent
import my.beeline.hub.menu.chat.ui.messagesTab.messenger.errors.ContactNotFoundActivity
import navigation4.Screen

/**
 * Opens the not-found screen as its own activity, not as a composable destination.
 */
class ContactNotFoundScreen : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, ContactNotFoundActivity::class.java)
    }
}
