package my.beeline.hub.feature.messenger.ui.chat

import android.content.Context
import android.content.Intent
import app.analytics8.Event
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import app.messenger.chat.MessengerChatComponent
import compat.CompatHelper
import app.designsystem.theme.Theme
import kotlinx.parcelize.Parcelize
import localization.Translator
import app.messenger.ChatLifecycleObserver
import my.beeline.hub.feature.messenger.api.model.messages.MessengerChatCategory
import navigation4.ChatSession
import network.SessionOptions
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class MessengerChatActivity : AppCompatActivity() {

    /**
     * Throws if the intent has no ARGS extra, so this activity must always be started with an Args
     * parcel.
     */
    val argsLazy = lazy {
        intent.getParcelableExtra<Args>("ARGS")!!
    }

    /**
     * Dependencies are resolved lazily from the activity's Koin scope on first use, not at
     * construction.
     */
    val chatSessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ChatSession>()
    }

    val translationsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<Translator>()
    }

    val authManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AuthExpirationChecker>()
    }

    lateinit var chatComponent: MessengerChatComponent

    @Parcelize
    data class Args(
        val jid: String?,
        val category: MessengerChatCategory
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(ChatLifecycleObserver())

        // A null jid becomes an empty string, so the component always receives a non-null id.
        chatComponent = MessengerChatComponent(
            CompatHelper.of(this),
            argsLazy.value.jid.orEmpty(),
            argsLazy.value.category,
            translationsLazy.value,
        )

        setContent {
            val lifecycleOwner = LocalLifecycleOwner.current
            // rememberUpdatedState lets the observer below call the latest lambda without
            // re-registering on recomposition.
            val onResumed = rememberUpdatedState {
                chatComponent.chatController.resetState()
            }
            // This runs on every composition, so the start event can be tracked more than once per
            // screen.
            if (chatComponent.isAiChatBot()) {
                chatComponent.chatController.dependencies.analytics.track(
                    Event("ai_chatbot_start", emptyMap())
                )
            }
            // Keyed on lifecycleOwner; the observer is removed in onDispose so it never outlives
            // the composition.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        onResumed.value()
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            Theme {
                MessengerChatContent(
                    chatComponent = chatComponent,
                    onBackPressed = OnBackPressedFunction(
                        0,
                        this@MessengerChatActivity,
                        MessengerChatActivity::class.java,
                        "onBackPressed",
                        "onBackPressed()V",
                        0
                    ),
                    onCopyText = CopyTextFunction(
                        1,
                        this@MessengerChatActivity,
                        MessengerChatActivity::class.java,
                        "copyText",
                        "copyText(Ljava/lang/String;)V",
                        0
                    ),
                    onContactClicked = ContactClickFunction(
                        0,
                        chatComponent,
                        MessengerChatComponent::class.java,
                        "onContactClick",
                        "onContactClick()V",
                        0
                    ),
                    onSend = ChatComponentPairFunction(
                        2,
                        chatComponent,
                        MessengerChatComponent::class.java,
                        "sendMessage",
                        "sendMessage(Ljava/lang/String;Ljava/lang/String;)V",
                        0
                    ),
                    onSendText = SendTextFunction(
                        1,
                        chatComponent,
                        MessengerChatComponent::class.java,
                        "sendText",
                        "sendText(Ljava/lang/String;)V",
                        0
                    ),
                    onRefresh = ChatRefreshFunction(
                        0,
                        chatComponent,
                        MessengerChatComponent::class.java,
                        "refresh",
                        "refresh()V",
                        0
                    ),
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Auth expiry is checked before the session resumes on every return to the screen.
        authManagerLazy.value.checkAuthExpiration()
        chatSessionLazy.value.resume(SessionOptions(this, -1, null, 12))
    }

    override fun onPause() {
        super.onPause()
        // The session is paused before the stop analytics, so counts reflect messages held at
        // pause time.
        chatSessionLazy.value.pause()
        if (chatComponent.isAiChatBot()) {
            val messages = chatComponent.messageStore
            // A null isMyMessage counts as received, so sent plus received always equals the total
            // message count.
            val messagesSent = messages.count { it.isMyMessage == true }
            val messagesReceived = messages.count { it.isMyMessage != true }
            chatComponent.chatController.dependencies.analytics.track(
                Event(
                    "ai_chatbot_stop",
                    mapOf(
                        "messagesSent" to messagesSent,
                        "messagesReceived" to messagesReceived,
                    )
                )
            )
        }
    }

    companion object {
        fun getIntent(context: Context, args: Args): Intent =
            Intent(context, MessengerChatActivity::class.java).putExtra("ARGS", args)
    }
}
