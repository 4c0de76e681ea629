/*
 * Opens the own-tariff screen under Robolectric after storing a Gson-parsed DashboardResponse in
 * Preferences, then launches MyPricePlanActivity from MyPricePlanScreen's intent.
 * mobileUsersTariff sets up the Compose-drawn checks of a mobile user's fee and layout.
 * openMyTariff sets up the fixed-line list and waits for the MyTariffFragment RecyclerView to
 * fill. The description test must point the app at its MockWebServer before the activity is built,
 * so that the details page's request reaches the queued 500.
 */
package my.beeline.hub.ui.main.offers.priceplan.own

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.model.Environment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.composeRoot
import my.beeline.hub.app.texts
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.MyPricePlanScreen
import my.beeline.hub.ui.main.offers.priceplandetails.accordeonWeb.AccordeonWebActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The own tariff: a fixed-internet (FTTB) user's page lists the plan; a mobile user's shows its fee. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MyPricePlanJobTest {
    /**
     * Only Koin is stopped here; the one test that makes a server shuts it down itself.
     */
    @After fun tearDown() { stopKoin() }

    /** The own-tariff screen of a mobile user whose stored dashboard has a plan of two included fees. */
    private fun mobileUsersTariff(): MyPricePlanActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        // apply returns the Preferences, so the dashboard is set on that same instance. The two
        // included fees, 3500 and 1500, are what the fee test expects to see as 5000 ₸.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7011234567"; subAccount = "7011234567" }.dashboard = Gson().fromJson(
            """{"pricePlan":{"id":"PP2","product":{"id":"PP2","ids":["PP2"],"name":"Smart","productType":"priceplan"},
              "subscriptionFee":{"includedServices":[{"price":{"amount":3500.0}},{"price":{"amount":1500.0}}]}}}""",
            DashboardResponse::class.java,
        )
        val activity = Robolectric.buildActivity(MyPricePlanActivity::class.java, MyPricePlanScreen().getActivityIntent(app)).setup().get()
        // Draining the main looper lets work posted during setup run before callers look at the
        // page.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aMobileUsersTariffShowsItsFee() {
        val activity = mobileUsersTariff()
        val nodes = activity.composeNodes()
        // Collects every text of every Compose node into one list, which is printed when an
        // assertion fails.
        val texts = nodes.flatMap { it.texts() }
        assertTrue(texts.toString(), "5000 ₸" in texts)
        assertFalse(texts.toString(), texts.any { it.startsWith("fttb.") }) // no home-internet rows
        // The page fills the screen below the toolbar, and the plan's name and fee are laid out on it
        fun View.inWindow() = IntArray(2).also(::getLocationInWindow).let { (x, y) -> Rect(x, y, x + width, y + height) }
        // inWindow turns a view's window position and size into a Rect so areas can be compared;
        // fragment_container's Rect is the area under the toolbar.
        val below = activity.findViewById<View>(R.id.fragment_container)!!.inWindow()
        val page = (activity.window.decorView.composeRoot() as View).inWindow()
        // The Compose root must fill exactly that area, and the area must not be empty.
        assertTrue("page $page, below the toolbar $below", below.height() > 0 && page == below)
        listOf("Smart", "5000 ₸").forEach { text ->
            val bounds = nodes.first { text in it.texts() }.boundsInWindow
            // The first node holding the text must have height and lie vertically within the page;
            // horizontal position is not checked.
            assertTrue("$text at $bounds, page $page", bounds.height > 0 && bounds.top >= page.top && bounds.bottom <= page.bottom)
        }
    }

    /** The toolbar's details open the plan's description from the server; a server error there shows the server's message. */
    @Test
    fun thePlansDetailsShowAServerErrorsMessage() {
        // Only one response is queued, so the first request the server receives is answered with a
        // 500 and this message.
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"message":"Description is unavailable"}"""))
        // Reloaded before mobileUsersTariff builds the activity, so that the screen talks to this
        // server.
        ApplicationProvider.getApplicationContext<App>().reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val activity = mobileUsersTariff()
        activity.findViewById<View>(R.id.details_tv)!!.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(AccordeonWebActivity::class.java.name, details.component?.className)
        Robolectric.buildActivity(AccordeonWebActivity::class.java, details).setup()
        // Waits up to 5 s for the first request and expects the description path built from the
        // plan id PP2.
        assertEquals("/content/product/PP2", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        var message: CharSequence? = null
        // Up to 50 polls of 100 ms each, every one draining the main looper, until an AlertDialog
        // shows a message.
        repeat(50) { if (message == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); message = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text } }
        // The server is shut down before the assertion, so a failing check does not leave it
        // running.
        server.shutdown()
        assertEquals("Description is unavailable", message?.toString())
    }

    @Test
    fun myTariffShowsTheDashboardsPricePlan() {
        // A dashboard that holds only a plan id and a product is enough to list items.
        val (activity, list) = openMyTariff("""{"pricePlan":{"id":"PP1","product":{"id":"PP1","name":"Super","productType":"priceplan"}}}""")
        // The screen must not have closed itself on this dashboard.
        assertFalse(activity.isFinishing)
        assertTrue("items " + list.adapter?.itemCount, list.adapter!!.itemCount > 0)
    }

    /** A fixed-line plan whose second bundle group holds a single bundle still lists its cards. */
    @Test
    fun aFixedLinePlanWithAOneBundleSecondGroupIsListed() {
        // The first group has two bundles, one of them with a value text; the second group has
        // just one.
        val (_, list) = openMyTariff("""{"pricePlan":{"id":"PP3","product":{"id":"PP3","name":"Home","productType":"priceplan","bundleGroups":[
              {"bundles":[{"name":"Internet","value":{"text":"100 Mbit/s"}},{"name":"TV"}]},{"bundles":[{"name":"Router"}]}]}}}""")
        assertTrue("items " + list.adapter?.itemCount, list.adapter!!.itemCount > 0)
    }

    /** Opens My tariff on the given dashboard and waits for its list to fill. */
    private fun openMyTariff(dashboardJson: String): Pair<MyPricePlanActivity, RecyclerView> {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Only the sub-account is stored alongside the dashboard here.
        GlobalContext.get().get<Preferences>().apply { subAccount = "0012345678" }.dashboard = Gson().fromJson(dashboardJson, DashboardResponse::class.java)
        val activity = Robolectric.buildActivity(MyPricePlanActivity::class.java, MyPricePlanScreen().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // single() also checks that exactly one MyTariffFragment sits directly in the activity's
        // fragment manager.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MyTariffFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.tariff_details_recycler_view)!!
        // The tariff data loads off the main thread
        repeat(50) { if (list.adapter!!.itemCount == 0) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        // After up to 50 polls, about 5 s, the list is returned even if it is still empty, and the
        // callers' count check then fails.
        return activity to list
    }
}
