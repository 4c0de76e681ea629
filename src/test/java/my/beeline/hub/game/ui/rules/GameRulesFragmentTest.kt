/*
 * Hosts GameRulesFragment in a plain AppCompatActivity with a Koin graph whose GameRulesAnalytics
 * wraps a reporter that records screen names. show() puts a fresh fragment with a given attempts
 * count in the content container. Its listener records the count passed to onStartClicked, and
 * show() returns the fragment's view. With 2 attempts there is one screen report and a visible
 * start button, and both the start button and the rules text start the game with 2. With 0
 * attempts the start button is gone.
 */
package my.beeline.hub.game.ui.rules

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.game.analytics.GameRulesAnalytics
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
class GameRulesFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun rulesStartTheGameWithTheAttemptsLeftAndHideStartWhenNoneAreLeft() {
        val screens = mutableListOf<String>()
        startKoin {
            modules(module {
                single {
                    GameRulesAnalytics(object : AnalyticsReporter {
                        override fun reportScreen(screenName: String) {
                            screens += screenName
                        }

                        override fun reportEvent(event: Event) = Unit
                        override fun sendUserData(userData: AnalyticsUserData) = Unit
                    })
                }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before any fragment view is inflated; show() inflates later.
        activity.setTheme(R.style.AppTheme)
        val started = mutableListOf<Int>()
        fun show(attempts: Int): View {
            val rules = GameRulesFragment().apply {
                this.attempts = attempts
                listener = object : GameRulesListener() {
                    override fun onStartClicked(attempts: Int) {
                        started += attempts
                    }
                }
            }
            // commitNow replaces any earlier fragment synchronously, so requireView() works right
            // after the idle.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, rules).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            return rules.requireView()
        }

        val withAttempts = show(2)
        // One report after the first show, under the name "game_help_sv".
        assertEquals(listOf("game_help_sv"), screens)
        assertEquals(View.VISIBLE, withAttempts.findViewById<View>(R.id.startButton)!!.visibility)
        withAttempts.findViewById<View>(R.id.startButton)!!.performClick()
        withAttempts.findViewById<View>(R.id.gameRules)!!.performClick()
        // Both clicks must pass the count 2, once each.
        assertEquals(listOf(2, 2), started)

        // With no attempts left only the rules text or the back arrow leave the screen.
        assertEquals(View.GONE, show(0).findViewById<View>(R.id.startButton)!!.visibility)
    }
}
