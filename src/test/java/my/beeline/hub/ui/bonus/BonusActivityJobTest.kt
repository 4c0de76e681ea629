/*
 * Drives a bonus deep link end to end under the real App and its Koin graph. The registered
 * handler that accepts the link builds a screen, and that screen's intent starts BonusActivity.
 * The test checks that the title and body come from the link's query, and that the continue button
 * finishes the activity.
 */
package my.beeline.hub.ui.bonus

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.deeplink.DeeplinkHandlerListProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class BonusActivityJobTest {

    @After
    fun tearDown() {
        // Koin is started globally for the App; stopping it after each test lets the next test
        // start a fresh one.
        stopKoin()
    }

    @Test
    fun theBonusLinkOpensTheBonusResultAndContinueClosesIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val link = "https://bee.gg/bonus?status=success&title=Bonus+added&body=500+points"
        // first throws if no registered handler accepts the link.
        val handler = GlobalContext.get().get<DeeplinkHandlerListProvider>().getDeeplinkHandlers().first { it.canHandle(link) }
        // createScreen may return null, and the !! fails the test in that case.
        val screen = runBlocking { handler.createScreen(link) }!!

        val activity = Robolectric.buildActivity(BonusActivity::class.java, screen.getActivityIntent(app)).setup().get()
        // Runs pending main-looper work so the views are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The + signs in the query decode to spaces, so title=Bonus+added is shown as "Bonus
        // added".
        assertEquals("Bonus added", activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("500 points", activity.findViewById<TextView>(R.id.tv_body)!!.text.toString())
        activity.findViewById<TextView>(R.id.btn_continue)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
