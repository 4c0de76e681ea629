/*
 * Hosts a Compose screen tree driven by a Decompose root component, which onCreate builds from
 * Koin-resolved dependencies and the tariff flag carried by the launching intent. An analytics
 * event is reported on every onCreate, including recreation after a configuration change. The chat
 * session is bound to a Navigator in onResume and unbound in onPause, so it is bound only while
 * the activity is in the foreground. getIntent writes the extra that onCreate reads, so the two
 * key strings must stay identical.
 */
package my.beeline.hub.feature.torlanix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.designsystem.foundation.InitiumTheme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import my.beeline.hub.feature.torlanix.screen.root.TorlaNixRootScreen
import my.beeline.hub.feature.torlanix.screen.root.component.DefaultRootComponent
import my.beeline.hub.localization.LocalizationManager
import navigation4.ChatSession
import navigation4.Navigator

@OptIn(KoinInternalApi::class)
class TorlaNixActivity : AppCompatActivity() {
    /**
     * Resolved from the Koin scope on first access; the synchronized lazy means the lookup happens
     * at most once per activity instance.
     */
    private val chatSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<ChatSession>() }
    private val localizationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<LocalizationManager>() }
    internal val analyticsReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<AnalyticsReporter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsReporter.reportEvent(Event("ConnectionCheckPage"))

        // The component receives the activity's Decompose context and calls finish() through
        // onFinish, which lets the screen flow close this activity; a missing extra yields
        // fromTariff = false.
        val component = DefaultRootComponent(
            componentContext = defaultComponentContext(),
            localizationManager = localizationManager,
            analyticsReporter = analyticsReporter,
            fromTariff = intent.getBooleanExtra("isFromTelcoTariff", false),
            onFinish = { finish() }
        )

        setContent { InitiumTheme { TorlaNixRootScreen(component) } }
    }

    override fun onPause() {
        super.onPause()

        // Pairs with bind in onResume; removing either side would leave the session holding a
        // stale Navigator or never get one.
        chatSession.unbind()
    }

    override fun onResume() {
        super.onResume()

        chatSession.bind(
            Navigator(
                this,
                -1
            )
        )
    }

    companion object {
        /**
         * The extra key must equal the one read in onCreate, otherwise the flag silently falls
         * back to false.
         */
        fun getIntent(context: Context, isFromTelcoTariff: Boolean): Intent =
            Intent(context, TorlaNixActivity::class.java).putExtra("isFromTelcoTariff", isFromTelcoTariff)
    }
}
