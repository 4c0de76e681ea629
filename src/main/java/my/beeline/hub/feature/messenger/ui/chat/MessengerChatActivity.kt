/*
 * Hosts the messenger chat screen for one partner, identified by a jid passed in the launch
 * intent. onCreate builds a DefaultChatComponent from the Decompose component context, the jid and
 * the localization manager. It then sets Compose content that draws ChatScreen from the
 * component's state and wires its callbacks to component methods and to the activity's own back
 * and copy handlers. Translations and the auth expiry checker are fetched lazily from the Koin
 * scope.
 */
package my.beeline.hub.feature.messenger.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.designsystem.foundation.InitiumTheme
import kotlinx.parcelize.Parcelize
import my.beeline.hub.feature.messenger.ui.chat.di.ChatComponent
import my.beeline.hub.feature.messenger.ui.chat.di.DefaultChatComponent
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.navigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class MessengerChatActivity : AppCompatActivity() {

    /**
     * This throws if the intent has no ARGS extra, so the activity should be started through
     * getIntent.
     */
    val argsLazy = lazy {
        intent.getParcelableExtra<Args>("ARGS")!!
    }

    val translationsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<LocalizationManager>()
    }

    val authManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AuthExpirationChecker>()
    }

    /**
     * Assigned in onCreate before setContent reads it; any access before that throws.
     */
    internal lateinit var chatComponent: ChatComponent

    @Parcelize
    data class Args(
        val jid: String?,
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app's router opens the partner's profile from this activity while it is resumed.
        lifecycle.navigator(this)

        // A null jid becomes an empty string instead of failing.
        chatComponent = DefaultChatComponent(
            defaultComponentContext(),
            argsLazy.value.jid.orEmpty(),
            translationsLazy.value,
        )
        // The partner is set up before the content is composed.
        chatComponent.setupPartner()

        setContent {
            // Collecting the state flow recomposes the screen on each new value.
            val state = chatComponent.state.collectAsState().value
            InitiumTheme {
                ChatScreen(
                    component = chatComponent,
                    state = state,
                    onBackClick = ::onBackPressed,
                    onCopyClick = ::copyText,
                    onReply = chatComponent::onReply,
                    onCancelReply = chatComponent::onClearReply,
                    onProfileClick = chatComponent::navigateToPartnerProfile,
                    onSend = chatComponent::sendTextMessage,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Auth expiry is checked on every return to the screen.
        authManagerLazy.value.checkAuthExpiration()
    }

    /**
     * Copies the text to the clipboard and shows a localized toast.
     */
    private fun copyText(text: String) {
        // The localized text comes from the same lazily loaded manager as the component's
        // translations.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
        Toast.makeText(this, translationsLazy.value.getString("messenger.text.copy"), Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Packs the Args under the ARGS key that argsLazy reads back.
         */
        fun getIntent(context: Context, args: Args): Intent =
            Intent(context, MessengerChatActivity::class.java).putExtra("ARGS", args)
    }
}
