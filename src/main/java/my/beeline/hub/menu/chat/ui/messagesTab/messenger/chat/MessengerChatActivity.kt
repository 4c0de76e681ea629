/*
 * Shows a Compose messenger chat for one contact inside AppTheme. The contact arrives as a
 * Parcelable intent extra under "MESSENGER_CHAT_CONTACT", and the activity itself is handed to the
 * screen.
 */
package my.beeline.hub.menu.chat.ui.messagesTab.messenger.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.feature.messenger.data.MessengerRepository
import my.beeline.hub.feature.messenger.api.data.MessengerContact
import org.koin.android.ext.android.inject
import theme.AppTheme

class MessengerChatActivity : BaseActivity() {

    val repository by inject<MessengerRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or is not a MessengerContact, onCreate throws
        // IllegalArgumentException, so callers must always supply it.
        val contact = intent.getParcelableExtra<Parcelable>("MESSENGER_CHAT_CONTACT") as? MessengerContact
            ?: throw IllegalArgumentException("Required value was null.")
        setContent {
            AppTheme {
                MessengerChatScreen(activity = this, contact = contact)
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
