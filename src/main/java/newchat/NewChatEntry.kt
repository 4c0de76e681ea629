/*
 * Navigation screen named after its own class, whose intent opens the contact selection activity.
 */
package newchat

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.messenger.ui.contacts.SelectContactActivity
import navigation4.Screen

class NewChatEntry : Screen {
    override fun getScreenName(): String = NewChatEntry::class.java.name

    override fun createIntent(context: Context): Intent {
        return SelectContactActivity.getIntent(context)
    }
}
