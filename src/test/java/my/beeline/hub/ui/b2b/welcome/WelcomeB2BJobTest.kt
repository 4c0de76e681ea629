/*
 * Opens WelcomeB2BActivity with WelcomeB2BScreen's intent in the full app and checks that the next
 * button starts MainActivity. Robolectric records started activities instead of launching them, so
 * the intent is read from the activity's shadow.
 */
package my.beeline.hub.ui.b2b.welcome

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.navigation.WelcomeB2BScreen
import my.beeline.hub.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class WelcomeB2BJobTest {
    /**
     * Stops the global Koin context, so the next test's app can start one again.
     */
    @After fun tearDown() { stopKoin() }

    @Test
    fun continueOpensTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(WelcomeB2BActivity::class.java, WelcomeB2BScreen().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.nextButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
