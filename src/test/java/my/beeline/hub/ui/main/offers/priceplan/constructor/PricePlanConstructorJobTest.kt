/*
 * Drives the price-plan constructor page end to end under Robolectric against a MockWebServer. Its
 * dispatcher answers a health check, serves CATALOG, and records every POST before refusing it
 * with a 400 and a message. openConstructorLink has to run first in each test: it installs the
 * dispatcher, reloads the app on the server's URL, stores a signed-in user, resolves the
 * constructor deeplink to an activity intent and returns once the constructor fragment has a view.
 * The tests then tap option views or toolbar buttons, drain or advance the main looper, and check
 * the price text, the started activities, the error dialog and the requests the server saw.
 * waitFor is the polling loop shared by every step whose result arrives from background work.
 */
package my.beeline.hub.ui.main.offers.priceplan.constructor

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.allViews
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.deeplink.DeeplinkHandlerResolver
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.libraries.feature.FeatureView
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.main.offers.priceplan.PricePlanListActivity
import my.beeline.hub.ui.main.offers.priceplandetails.accordeon_web.AccordeonWebActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** The constructor link's page: an option tapped changes the plan and its price (the last tapped in a group), connect posts the order, and Details opens the plan's description. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class PricePlanConstructorJobTest {
    /**
     * JUnit builds a fresh instance for each test, so each test has its own server, which tearDown
     * shuts down.
     */
    private val server = MockWebServer()

    /**
     * Koin's global context is stopped so that the next test's reload starts from an empty one.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    /**
     * Walks depth first, each fragment before its children: A hosting B hosting C gives [A, B, C],
     * so a fragment nested inside child managers is still found.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /**
     * Polls up to 100 times, each time sleeping 100 ms and draining the main looper before calling
     * what, so that results posted back from background threads get delivered. After about 10 s
     * without a non-null value it returns null, which the callers' !! turns into a test failure.
     */
    private fun <T> waitFor(what: () -> T?): T? {
        var found: T? = null
        // repeat cannot break, so once found is set the remaining rounds do nothing.
        repeat(100) { if (found == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); found = what() } }
        return found
    }

    /**
     * Filled on the server's dispatcher thread and read on the test thread.
     */
    private val posted = CopyOnWriteArrayList<String>()

    /** Opens the constructor link from the app's start and returns the list screen with its constructor page drawn. */
    private fun openConstructorLink(): Pair<FragmentActivity, PricePlanConstructorFragment> {
        // Cases are matched in order: a POST whose path names the catalog would still get the
        // catalog, and only the other POSTs are recorded and refused.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.contains("health-status") -> MockResponse().setBody("""{"isAlive":true}""")
                request.path!!.contains("/velveria/catalog") -> MockResponse().setBody(CATALOG)
                // The message in this 400 body is what the connect test expects to see in the
                // order dialog.
                request.method == "POST" -> { posted += request.body.readUtf8(); MockResponse().setResponseCode(400).setBody("""{"message":"The plan cannot be changed now"}""") }
                else -> MockResponse().setBody("{}")
            }
        }
        val app = RuntimeEnvironment.getApplication() as App
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7011234567"; subAccount = "7011234567"; authToken = "token" }
        val link = "https://deeplinks.example/offers/constructor?constructorId=c1"
        // resolve is a suspend call, hence runBlocking. Each !! fails the test right here if no
        // handler takes the link, if the handler makes no screen, or if that screen has no
        // activity intent. The constructorId matches the id c1 in CATALOG.
        val intent = kotlinx.coroutines.runBlocking { GlobalContext.get().get<DeeplinkHandlerResolver>().resolve(link)!!.createScreen(link)!! }.getActivityIntent(app)!!
        val activity: FragmentActivity = Robolectric.buildActivity(PricePlanListActivity::class.java, intent).setup().get()
        // The constructor fragment may sit inside child fragment managers and gets its view later,
        // so the whole tree is searched until one with a view appears.
        return activity to waitFor { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<PricePlanConstructorFragment>().firstOrNull()?.takeIf { it.view != null } }!!
    }

    /**
     * Tapping 30 GB moves the price from PP_A's 3000 to PP_B's 5000, and tapping 10 GB brings it
     * back. Connect then sends PP_A's order, and the server's refusal is shown in a dialog.
     */
    @Test
    fun anOptionChosenChangesThePriceAndConnectPostsTheOrder() {
        val (activity, page) = openConstructorLink()
        val amount = page.requireView().findViewById<TextView>(R.id.tvAmount)!!
        val option = waitFor { page.requireView().allViews().filterIsInstance<FeatureView>().firstOrNull { it.text.toString() == "30 GB" } }!!
        // The item marked default is PP_A, with feature 10, so the page opens at its price.
        assertEquals("3000 ₸", amount.text.toString())
        // Reads the colour for the shape's current state, so it follows what is drawn rather than
        // the isChecked flag.
        val fill = { v: FeatureView -> v.backgroundShape.fillColor!!.getColorForState(v.backgroundShape.state, 0) } // as drawn
        val uncheckedFill = fill(option)

        // A down and an up at (10, 10) inside the view go through the touch path rather than
        // performClick.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { option.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // a check is taken after 120 ms
        assertTrue(option.isChecked)
        assertNotEquals("the checked option looks like an unchecked one", uncheckedFill, fill(option))
        assertEquals("5000 ₸", waitFor { amount.text.toString().takeIf { it == "5000 ₸" } })
        assertTrue(amount.getGlobalVisibleRect(Rect())) // the price below the options is on the page
        // 10 GB is in the same gb group as 30 GB, and the item for feature 10 is PP_A.
        val other = page.requireView().allViews().filterIsInstance<FeatureView>().first { it.text.toString() == "10 GB" }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { other.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf(false, true), listOf(option.isChecked, other.isChecked)) // a tap leaves only that option of its group checked
        assertEquals("3000 ₸", waitFor { amount.text.toString().takeIf { it == "3000 ₸" } })
        val title = page.requireView().allViews().filterIsInstance<TextView>().first { it.text.toString() == "Internet" }
        assertTrue(title.bottom <= (other.parent as View).top) // the group's name above its options

        val connect = page.requireView().findViewById<View>(R.id.btnPay)!!
        assertTrue(connect.isShown)
        connect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the oldest start intent not yet consumed.
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDialogActivity::class.java.name, order.component?.className)
        // Robolectric only records the started intent, so the dialog activity is built from it by
        // hand.
        Robolectric.buildActivity(OrderDialogActivity::class.java, order).setup()
        val message = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        // single() demands exactly one POST, and its body must name PP_A, the plan of the last
        // tapped 10 GB; the failure message prints every recorded body.
        assertTrue(posted.toString(), posted.single().contains("PP_A"))
        assertEquals("The plan cannot be changed now", message)
    }

    /** The toolbar's Details opens the description of the plan the page loaded. */
    @Test
    fun detailsOpenTheLoadedPlansDescription() {
        val (activity, page) = openConstructorLink()
        // Waiting for PP_A's price makes sure the catalog has loaded before Details is tapped.
        waitFor { page.requireView().findViewById<TextView>(R.id.tvAmount)!!.text.toString().takeIf { it == "3000 ₸" } }
        val details = activity.findViewById<View>(R.id.details_tv)!!
        assertTrue(details.isShown)
        details.performClick()
        val description = shadowOf(activity).nextStartedActivity
        assertEquals(AccordeonWebActivity::class.java.name, description?.component?.className)
        Robolectric.buildActivity(AccordeonWebActivity::class.java, description).setup()
        // takeRequest returns null after 5 s with no request, which ends the sequence. any stops
        // at the first description path for the default plan PP_A, so earlier requests such as the
        // catalog's are skipped over.
        assertTrue(generateSequence { server.takeRequest(5, TimeUnit.SECONDS)?.path }.any { it == "/content/product/PP_A" })
    }

    /**
     * offer builds one catalog offer whose product id, ids and name are all the given id. It
     * carries the given price text and a Connect action whose URL passes the id as offerId.
     */
    private companion object {
        fun offer(id: String, price: String) = """{"product":{"id":"$id","ids":["$id"],"name":"$id","productType":"priceplan","price":{"text":"$price"}},
            "actions":[{"name":"Connect","url":"https://app.example/createOrder?action=ADD&offerId=$id"}]}"""
        /**
         * One constructor category c1 with one gb group named Internet. The item features map 10
         * GB to PP_A at 3000 (the default) and 30 GB to PP_B at 5000, the pairs the tap test walks
         * through.
         */
        val CATALOG = """{"productCategories":[{"id":"c1","title":"Build","displayType":"constructor","priority":1}],
            "offers":[${offer("PP_A", "3000 ₸")},${offer("PP_B", "5000 ₸")}],
            "constructors":[{"id":"c1","featureGroups":[{"type":"gb","name":"Internet","features":[{"id":"10","title":"10 GB"},{"id":"30","title":"30 GB"}]}],
              "items":[{"productId":"PP_A","features":[{"type":"gb","id":"10"}],"default":true,"serviceIds":[]},
                       {"productId":"PP_B","features":[{"type":"gb","id":"30"}],"default":false,"serviceIds":[]}]}]}"""
    }
}
