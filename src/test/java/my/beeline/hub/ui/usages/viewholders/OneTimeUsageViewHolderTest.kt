/*
 * Checks the button of the one-time service row when the row carries nothing but an exchange
 * action: its label for each usage type and where a click leads. Koin supplies the router and a
 * LocalizationManager that returns each key unchanged, so the asserted labels are the localization
 * keys themselves. In the first test, a Navigator set on the router's command buffer records the
 * commands the click applies. The Forward's screen then builds an intent, and the test checks its
 * balance type and the activity it resolves to. The second test binds one holder twice to check
 * that the label follows the latest row.
 */
package my.beeline.hub.ui.usages.viewholders

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import my.beeline.hub.balance_exchange.BrariLiaActivity
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.metadata.AppIdStartupService
import my.beeline.hub.navigation.BrariLiaScreen
import my.beeline.hub.navigation.Command
import my.beeline.hub.navigation.Forward
import my.beeline.hub.navigation.Navigator
import my.beeline.hub.navigation.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OneTimeUsageViewHolderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This one Router instance is both held by the test and registered in Koin, so commands the
     * holder sends go to the navigator the test sets on this router's buffer.
     */
    private val router = Router()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aCallsRowWithOnlyAnExchangeOpensTheRegisteredExchangeScreenForCalls() {
        AppIdStartupService(app.packageName).startup()
        startKoin {
            modules(module {
                single { router }
                // Echoing the key is why the expected texts are key names such as
                // "exchange_minutes_btn" and "exchange_sms_btn".
                single<LocalizationManager> { object : LocalizationManager { override fun getString(key: String) = key } }
            })
        }
        // The row's data binding comes through the app's binder mapper.
        val view = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.adapter_services_one_time, FrameLayout(app), false)
        val holder = OneTimeUsageViewHolder(view)
        // The row has an empty item list, an ActionBrariLia, null for the third argument and type
        // "calls_local", bound at position 0. For that type the button shows the minutes exchange
        // label.
        holder.bind(OneTimeUsageViewHolder.ServiceOneTime(emptyList(), OneTimeUsageViewHolder.ActionBrariLia(), null, "calls_local"), 0)
        assertEquals("exchange_minutes_btn", holder.binding.singleButton.text.toString())

        val applied = mutableListOf<Command>()
        // The navigator is set after bind and before the click, so applied holds only what the
        // click sends. applied.single() fails if the click applies no command or more than one.
        router.commandBuffer.setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                applied += commands
            }
        })
        holder.binding.singleButton.performClick()
        // Worked case: the row's type "calls_local" comes out of the screen's intent as balance
        // type "calls".
        val intent = ((applied.single() as Forward).screen as BrariLiaScreen).getActivityIntent(app)
        assertEquals("calls", intent.getStringExtra("INTENT_BALANCE_TYPE"))
        // resolveActivity goes through the manifest, so this fails if BrariLiaActivity is not
        // registered for the intent the screen builds.
        assertEquals(BrariLiaActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
    }

    @Test
    fun anSmsRowWithOnlyAnExchangeShowsTheSmsExchangeLabelOnARowShownBefore() {
        startKoin { modules(module { single<LocalizationManager> { object : LocalizationManager { override fun getString(key: String) = key } } }) }
        val view = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.adapter_services_one_time, FrameLayout(app), false)
        val holder = OneTimeUsageViewHolder(view)
        // The same holder is bound first as a calls row and then as an SMS row, as a reused holder
        // would be. The label has to switch to the SMS one rather than keep the earlier text.
        holder.bind(OneTimeUsageViewHolder.ServiceOneTime(emptyList(), OneTimeUsageViewHolder.ActionBrariLia(), null, "calls_local"), 0)
        holder.bind(OneTimeUsageViewHolder.ServiceOneTime(emptyList(), OneTimeUsageViewHolder.ActionBrariLia(), null, "sms"), 1)
        assertEquals("exchange_sms_btn", holder.binding.singleButton.text.toString())
    }
}
