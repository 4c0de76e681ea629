package my.beeline.hub.ui.oldsettings.accountchange

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.concurrent.TimeUnit
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.idleUntil
import my.beeline.hub.app.pull
import my.beeline.hub.app.texts
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.ui.deeplink.DeeplinkActivity
import my.beeline.hub.ui.oldsettings.accountchange.accountconfirm.AccountConfirmAcitivity
import my.beeline.hub.ui.settings.accountchange.addaccount.AddAccountActivity
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.main.MainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView

/** The change-account screen of a signed-in user lists the accounts linked to the number, read from the server; a tapped one becomes the account in use. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangeAccountActivityJobTest {

    private val server = MockWebServer()

    /** Frames are drawn as on a device: a pull's spinner ends its animation there and then hands the refresh on. */
    @Before
    fun setUp() = ShadowView.setUseRealDrawTraversals(true)

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    /** The accounts the server lists as linked to 7001234567; an account posted to it joins them. */
    private val linked = mutableListOf("7001234567", "7007654321")

    /** 7001234567 signed in, the server answering the account list, the link service and the accounts' types. */
    private fun signedIn(): App {
        val app = RuntimeEnvironment.getApplication() as App
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when {
                    request.path == "/branch/deeplink-path" -> """{"deeplinkPath":"https://app.example/changeaccount"}"""
                    request.method == "POST" && request.path!!.startsWith("/link/7001234567/accounts/") -> { linked += request.path!!.split("/")[4]; "{}" }
                    request.path!!.startsWith("/link/") -> """[{"name":"Mobile","type":"MOBILE","accounts":[${linked.joinToString(",") { """{"account":"$it"}""" }}]}]"""
                    request.path == "/mb-backend/api/v1/userTypeCheck" -> """{"isAgnostic":false,"isFttb":false}"""
                    request.path == "/telco/v2/7001234567/accounts/7007654321/type" -> """{"userType":"B2C"}"""
                    else -> "[]"
                }
            )
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().auth("7001234567", "access", "refresh", 3600)
        return app
    }

    /** The change-account screen from [intent], once the app has laid out its list's rows: the linked accounts and the "add account" row. */
    private fun accounts(intent: Intent): Pair<ChangeAccountActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(ChangeAccountActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.accounts_rv)!!
        idleUntil { list.findViewHolderForAdapterPosition(linked.size) != null }
        return activity to list
    }

    /** A finger drawn down [view] from its top, as a user pulls a list to refresh it. */
    @Test
    fun listsLinkedAccountsAndSwitchesToTheTappedOne() {
        val (activity, list) = accounts(ChangeAccountActivity.getIntent(signedIn()))

        val paths = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.map { it.path }.toList()
        assertTrue(paths.toString(), "/link/7001234567/accounts" in paths)
        assertEquals(3, list.adapter!!.itemCount)

        // The second account tapped: its type is asked for, it becomes the account in use and the dashboard opens for it
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout)!!
        assertTrue("the row has room to be tapped", row.height > 0)
        row.performClick()
        var started: Intent? = null
        repeat(50) { if (started == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(activity).nextStartedActivity } }
        val preferences = GlobalContext.get().get<Preferences>()
        assertEquals("7007654321", preferences.subAccount)
        assertEquals(MainActivity::class.java.name, started?.component?.className)
    }

    /** The list pulled after the server lists a new account first: each row shows its own account's name, none an earlier row's. */
    @Test
    fun aPulledListShowsNoNameOnARowWhoseAccountHasNone() {
        val app = signedIn()
        var accounts = """{"account":"7001234567"},{"account":"7007654321","name":"Mom"}"""
        val answered = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.method == "GET" && request.path!!.startsWith("/link/"))
                MockResponse().setBody("""[{"name":"Mobile","type":"MOBILE","accounts":[$accounts]}]""") else answered.dispatch(request)
        }
        val (_, list) = accounts(ChangeAccountActivity.getIntent(app))
        accounts = """{"account":"7009998877"},""" + accounts
        val swipe = list.parent as SwipeRefreshLayout
        pull(swipe)
        idleUntil { list.findViewHolderForAdapterPosition(3) != null && !swipe.isRefreshing }

        val names = (0..2).map { row -> list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.username_tv)!!.let { if (it.isShown) it.text.toString() else "" } }
        assertEquals(listOf("", "", "Mom"), names)
    }

    /** My numbers' add row opens the add-account form: a short number keeps the name and the add button hidden, a valid one
     *  shows them, and add posts the account to the number's links; My numbers opened again, or pulled, then shows it and its spinner ends. */
    @Test
    fun myNumbersAddsATypedAccountThatItThenLists() {
        val app = signedIn()
        GlobalContext.get().get<Preferences>().pin = "1111"
        GlobalContext.get().get<AuthManager>().auth()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeepLinkScreen("https://bee.gg/my-numbers").getActivityIntent(app)).setup().get()
        val opened = mutableListOf<Intent>()
        repeat(100) { if (opened.none { it.component?.className == ChangeAccountActivity::class.java.name }) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); opened += generateSequence { shadowOf(link).nextStartedActivity } } }
        val myNumbers = opened.single { it.component?.className == ChangeAccountActivity::class.java.name }

        val (activity, list) = accounts(myNumbers)
        val addRow = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.btn_add_account)!!
        assertEquals("Add account", addRow.text.toString())
        addRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val add = Robolectric.buildActivity(AddAccountActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val phone = add.findViewById<EditText>(R.id.et_phone)!!
        phone.setText("+7 (700) 99")
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.main_block, R.id.footerBlock).map { add.findViewById<View>(it)!!.visibility })
        phone.setText("+7 (700) 999-88-77") // as the field's phone mask shows it
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.main_block, R.id.footerBlock).map { add.findViewById<View>(it)!!.visibility })
        add.findViewById<EditText>(R.id.etName)!!.setText("Mom")
        add.findViewById<View>(R.id.login)!!.performClick()
        var confirmed: Intent? = null
        repeat(50) { if (confirmed == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); confirmed = shadowOf(add).nextStartedActivity } }
        assertEquals(AccountConfirmAcitivity::class.java.name, confirmed?.component?.className)
        val posted = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.single { it.method == "POST" && it.path!!.startsWith("/link/") }
        assertEquals("/link/7001234567/accounts/7009998877/send", posted.path)
        posted.body.readUtf8().let { assertTrue(it, "Mom" in it) }

        // My numbers opened again shows the new account's row
        val (_, again) = accounts(myNumbers)
        assertEquals(4, again.adapter!!.itemCount)
        again.findViewHolderForAdapterPosition(2)!!.itemView.texts().let { assertTrue(it.toString(), "7009998877" in it) }

        // The list opened before the add, pulled: the new account's row shows and the spinner ends
        val swipe = list.parent as SwipeRefreshLayout
        pull(swipe)
        idleUntil { list.findViewHolderForAdapterPosition(3) != null && !swipe.isRefreshing }
        list.findViewHolderForAdapterPosition(2)!!.itemView.texts().let { assertTrue(it.toString(), "7009998877" in it) }
        assertFalse(swipe.isRefreshing)
    }
}
