/*
 * Launches `UpdateActivity` through its own `getIntent` inside the full app and clicks its two
 * buttons. The update button must start an `ACTION_VIEW` of the store page for this app's package.
 * "More details" must start the online chat activity. Koin is stopped after each test so the next
 * app start can build its graph again.
 */
package my.beeline.hub.ui.force_update.update

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.menu.chat.ui.chat.OnlineChatBotActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The forced-update screen (as `Screens.forceUpdate()` opens it) sends the user to the app's store page. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class UpdateActivityJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun updateButtonOpensStorePage() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(UpdateActivity::class.java, UpdateActivity.getIntent(app)).setup().get()
        // Lets the screen's posted setup finish before its buttons are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<TextView>(R.id.btnUpdate)!!.performClick()

        // `nextStartedActivity` consumes the recorded start; without one, the lines below fail on
        // null.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${app.packageName}", started.dataString)
    }

    /** "more details" opens the online chat. */
    @Test
    fun moreDetailsOpensTheChat() {
        val activity = Robolectric.buildActivity(UpdateActivity::class.java, UpdateActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<TextView>(R.id.tvMore)!!.performClick()
        // Runs the work the click posts before checking, because the chat start may not happen
        // inside the click itself.
        shadowOf(Looper.getMainLooper()).idle()

        // The safe calls let a missing start fail as an unequal class name rather than a crash.
        assertEquals(OnlineChatBotActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
