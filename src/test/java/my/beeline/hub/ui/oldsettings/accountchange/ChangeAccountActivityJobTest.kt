package my.beeline.hub.ui.oldsettings.accountchange

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.main.MainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J06: the change-account screen of a signed-in user lists the accounts linked to the number, read from the server; a tapped one becomes the account in use. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ChangeAccountActivityJobTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun listsLinkedAccountsAndSwitchesToTheTappedOne() {
        val app = RuntimeEnvironment.getApplication()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when {
                    request.path!!.startsWith("/link/") -> """[{"name":"Mobile","type":"MOBILE","accounts":[{"account":"7001234567"},{"account":"7007654321"}]}]"""
                    request.path == "/mb-backend/api/v1/userTypeCheck" -> """{"isAgnostic":false,"isFttb":false}"""
                    request.path == "/telco/v2/7001234567/accounts/7007654321/type" -> """{"userType":"B2C"}"""
                    else -> "[]"
                }
            )
        }
        (app as App).reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().auth("7001234567", "access", "refresh", 3600)

        val activity = Robolectric.buildActivity(ChangeAccountActivity::class.java, ChangeAccountActivity.getIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.accounts_rv)!!
        // The two linked accounts, then the "add account" row.
        repeat(50) { if ((list.adapter?.itemCount ?: 0) < 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

        val paths = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.map { it.path }.toList()
        assertTrue(paths.toString(), "/link/7001234567/accounts" in paths)
        assertEquals(3, list.adapter!!.itemCount)

        // The second account tapped: its type is asked for, it becomes the account in use and the dashboard opens for it
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout)!!.performClick()
        var started: Intent? = null
        repeat(50) { if (started == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(activity).nextStartedActivity } }
        val preferences = GlobalContext.get().get<Preferences>()
        assertEquals("7007654321", preferences.subAccount)
        assertEquals(MainActivity::class.java.name, started?.component?.className)
    }
}
