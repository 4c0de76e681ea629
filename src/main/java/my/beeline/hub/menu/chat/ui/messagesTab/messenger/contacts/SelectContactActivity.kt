/*
 * Renders the contact selection Compose screen inside AppTheme and passes the activity itself in.
 * The injected view model and repository are public properties, so they can be reached through
 * that activity.
 */
package my.beeline.hub.menu.chat.ui.messagesTab.messenger.contacts

import android.os.Bundle
import androidx.activity.compose.setContent
import my.beeline.hub.ui.common.base.BaseActivity
import contacts.ContactsRepository
import app.balancetransfer.ContactsViewModel
import di.parametersOf
import org.koin.android.ext.android.inject
import theme.AppTheme
import util.ownerOf

class SelectContactActivity : BaseActivity() {
    /**
     * Resolved lazily on first read, with Koin parameters built from ownerOf(this).
     */
    val contactsViewModel: ContactsViewModel by inject { parametersOf(ownerOf(this)) }
    val contactsRepository by inject<ContactsRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                SelectContactScreen(activity = this)
            }
        }
    }
}
