package my.beeline.hub.feature.torlanix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.analytics8.Event
import components.defaultComponentContext
import app.designsystem.theme.Theme
import app.main.navigation.MainScreenProvider
import app.main.navigation.PermissionRequester
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.screens3.ScreenNavigator
import localization.Translator
import my.beeline.hub.feature.torlanix.screen.root.component.DefaultTorlaNixRootComponent
import navigation4.ChatSession
import navigation4.Navigator as ChatSessionRequest
import navigation4.Router

@OptIn(KoinInternalApi::class)
class TorlaNixActivity : AppCompatActivity() {
    /**
     * Each dependency resolves once on first use, from the Koin scope tied to this activity.
     */
    private val chatSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<ChatSession>() }
    private val translator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<Translator>() }
    private val permissionRequester by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<PermissionRequester>() }
    private val mainScreenProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<MainScreenProvider>() }
    private val router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<Router>() }
    private val screenNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<ScreenNavigator>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent on every onCreate, so a recreated activity such as after rotation sends the event
        // again.
        screenNavigator.sendEvent(event = Event("ConnectionCheckPage", emptyMap()))

        val component = DefaultTorlaNixRootComponent(
            componentContext = defaultComponentContext(),
            translator = translator,
            permissionRequester = permissionRequester,
            screenNavigator = screenNavigator,
            isFromTelcoTariff = intent.getBooleanExtra("isFromTelcoTariff", false),
            isFromFixedDashboard = intent.getBooleanExtra("isFromFixedDashboard", false),
            mainScreenProvider = mainScreenProvider,
            router = router,
            finish = { finish() }
        )

        setContent { Theme.Content { HandlerEntry(component) } }
    }

    override fun onPause() {
        super.onPause()

        // Paired with resume in onResume, so the chat session runs only while this screen is in
        // the foreground.
        chatSession.unbind()
    }

    override fun onResume() {
        super.onResume()

        // Resumed on every return to the foreground, with this activity as the screen and index
        // -1.
        chatSession.bind(
            ChatSessionRequest(
                this,
                -1
            )
        )
    }

    companion object {
        fun getIntent(context: Context, isFromTelcoTariff: Boolean): Intent =
            Intent(context, TorlaNixActivity::class.java).putExtra("isFromTelcoTariff", isFromTelcoTariff)
    }
}
