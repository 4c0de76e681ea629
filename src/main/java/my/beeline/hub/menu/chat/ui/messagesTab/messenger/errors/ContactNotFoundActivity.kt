/*
 * Shows the contact-not-found Compose screen inside AppTheme and passes the activity in. The
 * repository is a public property that Koin resolves lazily, only when it is first read.
 */
package my.beeline.hub.menu.chat.ui.messagesTab.messenger.errors

import android.os.Bundle
import androidx.activity.compose.setContent
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.feature.messenger.data.MessengerRepository
import org.koin.android.ext.android.inject
import theme.AppTheme

class ContactNotFoundActivity : BaseActivity() {
    val repository by inject<MessengerRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                ContactNotFoundScreen(activity = this)
            }
        }
    }
}
