package my.beeline.hub.ui.oldsettings.accountchange

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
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

/** J06: the change-account screen of a signed-in user lists the accounts linked to the number, read from the server. */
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
    fun listsLinkedAccounts() {
        val app = RuntimeEnvironment.getApplication()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/link/")) """[{"name":"Mobile","type":"MOBILE","accounts":[{"account":"7001234567"},{"account":"7007654321"}]}]""" else "[]"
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
    }
}
