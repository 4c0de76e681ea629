/*
 * Hosts `UpdateFragment` alone in a plain `AppCompatActivity` over a hand-built Koin graph. The
 * graph holds real `PreferencesImpl`, a `Router` whose navigator only records commands, a
 * localization that returns each key as its text, and `UpdateAnalytics` with a reporter that
 * records screen and event names. A chat provider returns one fixed `Screen`. The test clicks
 * update, then checks the store intent, the analytics names in call order and the button text.
 * Clicking "more details" must send the router a `Forward` to the provider's screen.
 */
package my.beeline.hub.ui.force_update.update

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.UpdateAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Command
import my.beeline.hub.navigation.Forward
import my.beeline.hub.navigation.Navigator
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun updateOpensTheStorePageAndMoreDetailsOpensTheChat() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Screen names and event names go into one list, so the assertion checks them together and
        // in call order.
        val reported = mutableListOf<String>()
        // The provider always returns this instance, so the `Forward` command can be compared
        // against it.
        val chat = Screen()
        val router = Router()
        val applied = mutableListOf<Command>()
        // The navigator goes straight onto the command buffer, so commands are captured here
        // instead of driving an activity.
        router.commandBuffer.setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                applied += commands
            }
        })
        startKoin {
            modules(module {
                single<Preferences> { PreferencesImpl(app, Gson()) }
                single { router }
                single<LocalizationManager> {
                    object : LocalizationManager {
                        /**
                         * Every text is shown as its key, so the button's text equals the key
                         * "update".
                         */
                        override fun getString(key: String) = key
                    }
                }
                single {
                    UpdateAnalytics(object : AnalyticsReporter {
                        override fun reportScreen(screenName: String) {
                            reported += screenName
                        }

                        override fun reportEvent(event: Event) {
                            reported += event.name
                        }

                        // User data is not part of the checks and is dropped.
                        override fun sendUserData(userData: AnalyticsUserData) = Unit
                    })
                }
                single<OnlineChatBotScreenProvider> {
                    object : OnlineChatBotScreenProvider {
                        override fun getScreen(args: OnlineChatBotScreenProvider.Args) = chat
                    }
                }
            })
        }
        // A bare activity keeps the graph down to what the fragment itself asks Koin for.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Set before the fragment is added, so its views inflate with the app theme.
        activity.setTheme(R.style.AppTheme)
        // `commitNow` attaches the fragment synchronously, so its views exist after the idle
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, UpdateFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<TextView>(R.id.btnUpdate)!!.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        // Exactly these two names in this order by the time the click returns; a third report or a
        // swapped order fails.
        assertEquals(listOf("update_sv", "update_app"), reported)
        // Read again after the click, so the label must still be the key.
        assertEquals("update", activity.findViewById<TextView>(R.id.btnUpdate)!!.text.toString())

        activity.findViewById<TextView>(R.id.tvMore)!!.performClick()
        // `last()` checks the newest command, whatever the router may have applied earlier.
        assertEquals(Forward(chat), applied.last())
    }
}
