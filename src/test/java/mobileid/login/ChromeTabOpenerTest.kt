/*
 * Checks that the opener built by its factory logs one analytics event for each sendResult. The
 * launcher's redirect URL is read when the result is sent, not when the opener is created. The
 * navigator stub records logEvent calls and ignores every other member.
 */
package mobileid.login

import android.app.Activity
import app.analytics8.AnalyticsUserData
import app.analytics8.ErrorEvent
import app.analytics8.Event
import app.screens3.ScreenNavigator
import my.beeline.hub.feature.mobileid.api.OAuthLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChromeTabOpenerTest {

    private val events = mutableListOf<Event>()
    private val navigator = object : ScreenNavigator {
        override fun start() = Unit
        override fun setUserData(userData: AnalyticsUserData) = Unit
        override fun openRoute(route: String) = Unit
        override fun logEvent(event: Event) { events += event }
        override fun logError(errorEvent: ErrorEvent) = Unit
    }

    @Test
    fun openingTheSignInTabReportsItsOutcomeWithTheCurrentRedirectUrl() {
        // The redirect is a variable so the launcher can return a new value after the opener
        // exists.
        var redirect = "app://mobileid/first"
        val launcher = object : OAuthLauncher {
            override fun redirectUrl() = redirect
            override fun start() = Unit
        }
        val opener = ChromeTabOpenerFactoryImpl(navigator, launcher)
            .create(Robolectric.buildActivity(Activity::class.java).get())

        // The value changes after create, and the expected trace_id is this later value.
        redirect = "app://mobileid/callback"
        opener.sendResult("no browser", false)

        // The event holds the outcome flag, the message and the current redirect URL.
        assertEquals(
            listOf(Event("chromeTabOpened", mapOf("result" to false, "message" to "no browser", "trace_id" to "app://mobileid/callback"))),
            events
        )
    }
}
