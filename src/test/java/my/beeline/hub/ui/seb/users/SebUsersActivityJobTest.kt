package my.beeline.hub.ui.seb.users

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.borrowmoney.shown
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.seb.add_users.SebAddUserActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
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
class SebUsersActivityJobTest {

    @After
    fun tearDown() {
        // The global Koin context, which `GlobalContext.get()` reads, would otherwise keep this
        // test's Preferences for the next test.
        stopKoin()
        server.shutdown()
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = MockWebServer()

    @Test
    fun theGroupOwnersSebLinkListsTheGroupsMembersAndInvitesATypedNumber() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            // Every request gets a 200 answer with a body. Only the chosen body differs.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when {
                    // The order answer whose title the dialog must show at the end of the test.
                    request.method == "POST" -> """{"orderId":4,"allowed":true,"title":"Invite Bota?","actions":[]}"""
                    request.path!!.endsWith("/health-status") -> """{"isAlive":true}""" // else the stub screen may open first
                    else -> "{}"
                })
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val koin = GlobalContext.get()
        // Both numbers are the same, and the invite's path must contain this number.
        koin.get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        // maxInviteSize 3 and currentInviteSize 1 give the expected "1/3". The one outgoing invite
        // gives one list item.
        koin.get<Preferences>().dashboard = Gson().fromJson(
            """{"pricePlanShareDetails":{"memberType":"group_owner","maxInviteSize":3,"currentInviteSize":1,
            "outgoingInvites":[{"account":"7051112233","name":"Aida","status":"IN_GROUP"}],"isAvailableForCurrentPricePlan":true}}""",
            DashboardResponse::class.java,
        )
        val link = "https://bee.gg/seb/list"
        // `first` throws NoSuchElementException if no handler accepts the link.
        val handler = koin.get<DeeplinkHandlerListProvider>().getDeeplinkHandlers().first { it.canHandle(link) }
        // `createScreen` suspends, so it is run blocking. The `!!` fails the test if the handler
        // returns no screen.
        val screen = runBlocking { handler.createScreen(link) }!!

        val activity = Robolectric.buildActivity(SebUsersActivity::class.java, screen.getActivityIntent(app)).setup().get()
        // Runs the main looper's queued tasks so the counter and the list are bound before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1/3", activity.findViewById<TextView>(R.id.userCount)!!.text.toString())
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvAccounts)!!.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnInvite)!!.visibility)

        // "Invite more": the typed number and name are ordered as an invite, and the server's answer is shown
        activity.findViewById<View>(R.id.btnInvite)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent that the click started builds the invite screen. Robolectric does not open it
        // by itself.
        val add = Robolectric.buildActivity(SebAddUserActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The digits 7 705 765 43 21 are expected in the body at the end as 7057654321, without
        // the leading 7.
        add.findViewById<EditText>(R.id.etPhone)!!.setText("+7 (705) 765-43-21") // as the field's phone mask shows it
        add.findViewById<EditText>(R.id.etName)!!.setText("Bota")
        add.findViewById<View>(R.id.btnInvite)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // `nextStartedActivity` is null if the click started nothing. The `?.` chain then fails
        // the assert below rather than throwing.
        val order = shadowOf(add).nextStartedActivity
        assertEquals(OrderDialogActivity::class.java.name, order?.component?.className)
        val dialog = Robolectric.buildActivity(OrderDialogActivity::class.java, order).setup().get()
        assertTrue(dialog.shown("Invite Bota?") != null)
        // Each `takeRequest` waits up to one second and ends the sequence on null. `first` throws
        // if no POST arrives.
        val invite = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.method == "POST" }
        // The path is passed as the failure message.
        assertTrue(invite.path!!, invite.path!!.startsWith("/") && "7051234567" in invite.path!!)
        val body = invite.body.readUtf8()
        // This is an exact string match, so the key order and any extra field fail it.
        assertEquals("""{"extraAccount":"7057654321","extraAccountName":"Bota"}""", body)
    }
}
