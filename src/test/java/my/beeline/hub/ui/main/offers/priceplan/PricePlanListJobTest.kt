/*
 * Runs the price plan screens inside the full App, pointed at a local MockWebServer so every
 * network call is answered by the test. Each test reloads the App's environment with the server's
 * address and writes the signed-in number into the preferences Koin serves. It then opens an
 * activity and polls the main looper until the expected state appears. Answers come either from a
 * queued response or from a Dispatcher that chooses a JSON body by request path and returns an
 * empty object for anything else. Teardown stops Koin and shuts the server down.
 */
package my.beeline.hub.ui.main.offers.priceplan

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.allViews
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.texts
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.OffersScreen
import my.beeline.hub.navigation.PricePlanListScreen
import my.beeline.hub.ui.borrowmoney.shown
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.main.offers.priceplan.future.FuturePricePlanActivity
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsActivity
import my.beeline.hub.ui.main.offers.priceplandetails.accordeonWeb.AccordeonWebActivity
import my.beeline.hub.ui.main.offers.priceplanv2.details.TelcoTariffDetailActivity
import my.beeline.hub.ui.tariff.fragment.TelcoTariffListFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class PricePlanListJobTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own server on its
     * own port.
     */
    private val server = MockWebServer()

    /**
     * Koin is stopped before the server is shut down.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun thePricePlanListAsksTheServerForTheSignedInNumbersCatalog() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // A single 503 answer is queued; only the request's path is checked, not how the screen
        // handles the failure.
        server.enqueue(MockResponse().setResponseCode(503))
        // Preferences are fetched from Koin only after the reload, so the number goes into the
        // instance the reloaded graph serves.
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().phoneNumber = "7001234567"

        Robolectric.buildActivity(PricePlanListActivity::class.java, OffersScreen().getActivityIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // takeRequest blocks up to ten seconds for the first request and returns null on timeout,
        // which the !! turns into a failure.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertTrue(request.path!!, request.path!!.contains("7001234567"))
    }

    @Test
    fun aTariffWhoseFamilyGroupHasNoBundlesIsListed() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            // Any path containing "catalog" or the number gets one category c1 with one price
            // plan. That plan's only bundle group is a family sharing group with no bundles; every
            // other path gets an empty object.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("catalog" in request.path!! || "7001234567" in request.path!!) """{"productCategories":[{"id":"c1","priority":1,"title":"All"}],"offers":[
                {"id":"TP_FAM","offerId":"TP_FAM","product":{"id":"TP_FAM","name":"Family 30","productTypeGroup":"priceplan","categoryIds":["c1"],
                "bundleGroups":[{"name":"Family","bundleType":"family_sharing","bundles":[]}]}}]}""" else "{}")
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }

        val activity = Robolectric.buildActivity(PricePlanListActivity::class.java, OffersScreen().getActivityIntent(app)).setup().get()
        // Waiting for the first request makes sure the catalog call has gone out before polling
        // starts.
        server.takeRequest(10, TimeUnit.SECONDS)!!
        // Looks through the child fragments of each top-level fragment for the tariff list
        // fragment. It is true only when one of that fragment's Compose nodes shows "Family 30".
        fun listed() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TelcoTariffListFragment>()
            .firstOrNull()?.view?.composeNodes()?.any { "Family 30" in it.texts() } == true
        // Up to 100 rounds of 100 ms each, about ten seconds in all, sleeping and idling only
        // while the tariff is not yet listed. The answer arrives off the main thread, so sleeping
        // gives it time and idling delivers what it posted.
        repeat(100) { if (!listed()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(listed())
    }

    /** A category asked for opens on its own page, also behind a catalog category that has no id and so no page. */
    @Test
    fun theAskedCategoryOpensBehindOneWithoutId() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            // The first category has no id; the other two, c1 and c2, do, and no offers are sent.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("catalog" in request.path!! || "7001234567" in request.path!!) """{"productCategories":[
                {"priority":1,"title":"Old"},{"id":"c1","priority":2,"title":"Home"},{"id":"c2","priority":3,"title":"Travel"}],"offers":[]}""" else "{}")
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }

        // The screen is opened asking for category c1.
        val activity = Robolectric.buildActivity(PricePlanListActivity::class.java, PricePlanListScreen("c1").getActivityIntent(app)).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!
        // Waits for two pages, one per category that has an id, since the category without an id
        // gets none.
        repeat(100) { if (pager.adapter?.itemCount != 2) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        // Two pages with page 0 current: c1 ends up first once the id-less category is dropped,
        // and the screen opens on it.
        assertEquals(listOf(2, 0), listOf(pager.adapter?.itemCount, pager.currentItem))
    }

    /** Paging on from the constructor page to a price list page hides the toolbar's Details again. */
    @Test
    fun detailsHideOnThePageAfterTheConstructor() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            // c1 is shown as a constructor and comes first; c2 is a plain category.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("catalog" in request.path!! || "7001234567" in request.path!!) """{"productCategories":[
                {"id":"c1","priority":1,"title":"Build","displayType":"constructor"},{"id":"c2","priority":2,"title":"Home"}],"offers":[]}""" else "{}")
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }

        val activity = Robolectric.buildActivity(PricePlanListActivity::class.java, OffersScreen().getActivityIntent(app)).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!
        val details = activity.findViewById<View>(R.id.details_tv)!!
        // Waits until both pages exist and Details is shown on the constructor page.
        repeat(100) { if (pager.adapter?.itemCount != 2 || !details.isShown) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(details.isShown)
        // Switching to the second, plain page; idling lets the page change callback update the
        // toolbar.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, false), listOf(pager.currentItem, details.isShown))
    }

    /**
     * A catalog category opens as a price list page; a tariff tapped there opens its page, whose connect orders it;
     * a plan of another kind opens its details page, which lists the plan's bundles and whose toolbar's Details opens its description, the answer's HTML text.
     */
    @Test
    fun aCatalogCategorysTariffIsOrdered() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The order path is built from the number used both as account and as sub-account.
        val orders = "/telco/v2/7001234567/accounts/7001234567/orders"
        server.dispatcher = object : Dispatcher() {
            // Exact paths are matched before the catalog fallback, because the order paths also
            // contain the number. Order creation answers with an allowed order that has one
            // Confirm action pointing at order 3, and order 3 answers as completed and successful.
            // TP_START's content answers with HTML text, and the catalog answers with three offers
            // in c1.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path == orders -> """{"orderId":3,"allowed":true,"title":"Change to Max 50?","actions":[
                    {"name":"Confirm","value":"https://app.example/executeOrder?orderId=3","buttonStyle":"default","buttonPosition":"1"}]}"""
                request.path == "/content/product/TP_START" -> """{"id":"TP_START","offerId":"TP_START","text":"<h3>Start 10</h3><p>Unlimited chats</p>"}"""
                request.path == "$orders/3" -> """{"title":"Max 50 is your tariff","completed":true,"successful":true,"actions":[]}"""
                "catalog" in request.path!! || "7001234567" in request.path!! -> """{"productCategories":[{"id":"c1","priority":1,"title":"All"}],"offers":[
                    {"id":"TP_NEXT","offerId":"TP_NEXT","product":{"id":"TP_NEXT","name":"Next 20","productTypeGroup":"priceplan","categoryIds":["c1"]}},
                    {"id":"TP_MAX","offerId":"TP_MAX","product":{"id":"TP_MAX","name":"Max 50","productTypeGroup":"priceplan","categoryIds":["c1"],"isConnected":false}},
                    {"id":"TP_START","offerId":"TP_START","product":{"id":"TP_START","ids":["TP_START"],"name":"Start 10","categoryIds":["c1"],"bundleGroups":[{"name":"Included","showGroup":true,
                    "showHeader":true,"bundles":[{"name":"Internet","shortDescription":"Mobile data","value":{"text":"10 GB"}},{"name":"Calls","shortDescription":"To all networks","value":{"text":"300 min"}}]}]}}]}"""
                else -> "{}"
            })
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }

        val activity = Robolectric.buildActivity(PricePlanListActivity::class.java, OffersScreen().getActivityIntent(app)).setup().get()
        server.takeRequest(10, TimeUnit.SECONDS)!!
        fun page() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TelcoTariffListFragment>().firstOrNull()?.view
        repeat(100) { if (page()?.composeNodes()?.any { "Max 50" in it.texts() } != true) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        // clickText taps the node showing that text; for a price plan that starts the tariff
        // detail screen.
        page()!!.clickText("Max 50")
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent is only recorded, so the test builds the next activity from it
        // itself.
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(TelcoTariffDetailActivity::class.java.name, details?.component?.className)

        val tariff = Robolectric.buildActivity(TelcoTariffDetailActivity::class.java, details).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Connecting starts the order dialog with an ACTION extra that holds the order address as
        // a URI.
        tariff.clickText("connect_priceplan")
        shadowOf(Looper.getMainLooper()).idle()
        val order = shadowOf(tariff).nextStartedActivity
        assertEquals(OrderDialogActivity::class.java.name, order?.component?.className)
        val action = Uri.parse(order.getStringExtra("ACTION"))
        // The order address carries the tapped offer and asks for a tariff change.
        assertEquals("TP_MAX", action.getQueryParameter("offerId"))
        assertEquals("change", action.getQueryParameter("tariffPreviewAction"))
        val dialog = Robolectric.buildActivity(OrderDialogActivity::class.java, order).setup().get()
        // shown returns a displayed view with that text or null. Confirm runs order 3, whose
        // answer title must then be displayed.
        dialog.shown("Confirm")!!.performClick()
        assertTrue(dialog.shown("Max 50 is your tariff") != null)

        // Start 10 has no price plan type group, so tapping it opens the plan details screen
        // instead of the tariff detail screen.
        page()!!.clickText("Start 10")
        shadowOf(Looper.getMainLooper()).idle()
        val plan = Robolectric.buildActivity(PricePlanDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Collects the shown text views under the bundle list in view order, which is each
        // bundle's name, short description and value in turn.
        val rows = plan.findViewById<View>(R.id.bundles_rv)!!.allViews().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        assertEquals(listOf("Internet", "Mobile data", "10 GB", "Calls", "To all networks", "300 min"), rows)

        val detailsButton = plan.findViewById<TextView>(R.id.details_tv)!!
        // A width above zero proves the button was laid out, not merely marked visible.
        assertTrue(detailsButton.isShown && detailsButton.width > 0)
        assertEquals("Details", detailsButton.text.toString())
        val title = plan.findViewById<View>(R.id.toolbar)!!.allViews().filterIsInstance<TextView>().first { it.text.toString() == "Start 10" }
        assertTrue(ColorUtils.calculateLuminance(title.currentTextColor) > 0.5) // light title on the toolbar's dark primary
        detailsButton.performClick()
        val description = shadowOf(plan).nextStartedActivity
        assertEquals(AccordeonWebActivity::class.java.name, description?.component?.className)
        val web = Robolectric.buildActivity(AccordeonWebActivity::class.java, description).setup().get()
        // Keeps taking recorded requests, waiting up to five seconds for each, until one is the
        // content request for TP_START. The sequence ends at the first null, which makes the
        // assertion fail.
        assertTrue(generateSequence { server.takeRequest(5, TimeUnit.SECONDS)?.path }.any { it == "/content/product/TP_START" })
        val page = shadowOf(web.findViewById<WebView>(R.id.web_view_accordeon)!!)
        // Polls up to 50 times, 100 ms apart, until the web view has been given data with a base
        // URL.
        repeat(50) { if (page.lastLoadDataWithBaseURL == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        val html = page.lastLoadDataWithBaseURL?.data.toString()
        assertTrue(html, html.endsWith("<BODY><h3>Start 10</h3><p>Unlimited chats</p></BODY>")) // the answer's text, no dump of the whole answer

        // the dashboard's future plan opens its page, whose list lays out the plan's items
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson("""{"pricePlan":{"id":"PP1","product":{"id":"PP1","bundleGroups":[{"name":"Included",
            "bundles":[{"shortDescription":"Mobile data","value":{"text":"20 GB"}}]}]},"futurePricePlan":{"text":"Next 20 from","product":{"id":"TP_NEXT"},"connectionDate":{"text":"01.01.2027"}}}}""", DashboardResponse::class.java)
        // The dashboard written above names TP_NEXT as the future plan; tapping Next 20 then
        // starts the future plan screen.
        page()!!.clickText("Next 20")
        val future = Robolectric.buildActivity(FuturePricePlanActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = future.findViewById<RecyclerView>(R.id.rvConnectedServices)!!
        val item = list.allViews().filterIsInstance<TextView>().firstOrNull { it.text.toString() == "20 GB" }
        // On failure the message reports the adapter's item count, the laid-out children and the
        // list height. The check needs the plan's 20 GB item to be present, shown and given
        // height.
        assertTrue("${list.adapter?.itemCount} items, ${list.childCount} laid out, ${list.height} px", item != null && item.isShown && item.height > 0)
    }

    /** A tariff change the user defers asks for its date up to the plan's next fee date. */
    @Test
    fun aDeferredTariffChangeAsksForItsDate() {
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // The next fee date is ten days ahead, at 86,400,000 milliseconds per day.
        val nextFee = System.currentTimeMillis() + 10 * 86_400_000L
        // The dashboard stores that date as a millisecond string under the price plan's next
        // subscription date.
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson("""{"pricePlan":{"id":"PP1","nextSubscriptionDate":{"value":"$nextFee"}}}""", DashboardResponse::class.java)
        // The order address marks the change as deferred, which makes the dialog ask for a date.
        val dialog = Robolectric.buildActivity(OrderDialogActivity::class.java,
            OrderDialogActivity.getIntent(app, "https://app.example/createOrder?offerId=TP_MAX&deferred=true&name=Max")).setup().get()
        // The deferred confirmation title, shown as its key, proves the dialog took the deferred
        // path.
        assertTrue(dialog.shown("deferred_confirm_title") != null)
    }
}
