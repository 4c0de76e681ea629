/*
 * Shows a messenger contact's profile with block and unblock actions. The contact arrives as a
 * parcelable intent extra. onCreate builds a profile component from it and the default component
 * context, then starts the component's view model with the contact. It renders the component's
 * state flow and snackbar events into the profile screen, whose callbacks lead back into the
 * component.
 */
package my.beeline.hub.feature.messenger.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.ui.profile.component.DefaultProfileComponent
import my.beeline.hub.navigation.navigator
import org.koin.android.ext.android.inject

class MessengerProfileActivity : AppCompatActivity() {
    /**
     * Read lazily on first use, under the same key that getIntent writes. If the key differs on
     * either side, this yields null.
     */
    private val args by lazy{ intent.getParcelableExtra<MessengerProfileArgs>("args") }
    private val authManager: AuthExpirationChecker by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app's router closes this screen on back while it is resumed.
        lifecycle.navigator(this)
        // A missing args extra throws here.
        val component = DefaultProfileComponent(defaultComponentContext(), args!!.contact)
        component.viewModel.start(component.messengerContact)
        setContent {
            // Each new value emitted by the component's flow recomposes the screen with that
            // state.
            val state = component.flow.collectAsState().value
            InitiumTheme {
                ProfileScreen(
                    state = state,
                    eventFlow = component.snackbarEvent,
                    onBack = component::onBack,
                    onBlock = component::block,
                    onUnBlock = component::unBlock,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Auth is re-checked on each resume, the same as on the chat screen.
        authManager.checkAuthExpiration()
    }

    companion object {
        /**
         * Puts args under the key that the lazy args property reads back.
         */
        internal fun getIntent(context: Context, args: MessengerProfileArgs): Intent =
            Intent(context, MessengerProfileActivity::class.java).putExtra("args", args)
    }
}
