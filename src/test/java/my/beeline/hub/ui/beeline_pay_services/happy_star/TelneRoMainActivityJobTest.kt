/*
 * Runs the TelneRo main screen against a `MockWebServer` and checks games, purchases, tickets and
 * receipts end to end. Each test installs a dispatcher that answers by path, and sometimes by
 * method, query or body. It points the DorteDor and Telco environments at the server, then builds
 * the activity on a chosen tab. Network answers arrive on other threads, so `waitFor` polls while
 * idling the main looper, and the assertions that follow decide the outcome. `tearDown` stops Koin
 * and shuts the server down after each test.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.idleUntil
import my.beeline.hub.app.pull
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.beeline_pay_services.happy_star.category.TelneRoCategoryFragment
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.TelneRoTicketsFragment
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.detail.TelneRoTicketActivity
import my.beeline.hub.ui.beeline_pay_services.happy_star.web.TelneRoWebActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class TelneRoMainActivityJobTest {
    private val server = MockWebServer()

    /**
     * Koin is stopped as well, so the app can build its graph again in the next test.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds of a 100 ms sleep and a main-looper idle, about 10 s at most; it
        // returns quietly on timeout, and once the condition holds the remaining rounds do
        // nothing.
        repeat(100) { if (!condition()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
    }

    @Test
    fun aListedGameIsBoughtAndARefusedOneShowsTheServersMessage() {
        val posted = mutableListOf<String>()
        server.dispatcher = object : Dispatcher() { // the screen's health check asks the same server: it is alive
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                // The body is read once here and reused below, because a second read would find it
                // consumed; POST bodies are kept in order.
                val body = request.body.readUtf8().also { if (request.method == "POST") posted += it }
                return when {
                    path.endsWith("/health-status") -> MockResponse().setBody("""{"isAlive":true}""")
                    // A GET on this path lists two games, 7 and 8.
                    path == "/v2/sz/game" && request.method == "GET" -> MockResponse().setBody(
                        """[{"game_id":7,"name":"Lucky 7","image_url":"","game_prize":"1000"},{"game_id":8,"name":"Bingo","image_url":"","game_prize":"500"}]""")
                    // Any other request on this path whose body contains the character "7" is
                    // refused with a 400 and a message, which is how game 7's purchase fails.
                    path == "/v2/sz/game" && body.contains("7") -> MockResponse().setResponseCode(400).setBody("""{"message":"No tickets left"}""")
                    // Any remaining purchase succeeds with a session whose URL the web screen must
                    // receive.
                    path == "/v2/sz/game" -> MockResponse().setBody("""{"sessionId":"s-8","url":"https://game.example/s-8"}""")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        // Both environments point at the same server, so every request in this test reaches the
        // dispatcher above.
        AndroidEnvironmentPreferences(app).saveUrl(Environment.DorteDor, server.url("/").toString())
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // The second argument is 0 here; the lookup below expects this tab to hold the category
        // fragment.
        val activity = Robolectric.buildActivity(TelneRoMainActivity::class.java, TelneRoMainActivity.getIntent(app, 0)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The "All" tab lists the server's games
        val fragment = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TelneRoCategoryFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        // Two rows are expected, one for each game the server listed.
        waitFor { list.childCount == 2 }
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle)!!.text.toString() }
        assertEquals(listOf("Lucky 7", "Bingo"), titles)

        // The first game's ticket is refused: the server's message is shown
        list.getChildAt(0).performClick()
        // The refusal is expected as a dialog whose message view holds the server's text.
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals("No tickets left", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The second game's ticket is bought: its game session opens in the game's web screen
        list.getChildAt(1).performClick()
        // The successful purchase starts the web activity; it is peeked first so
        // `nextStartedActivity` below can consume it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TelneRoWebActivity::class.java.name, next.component!!.className)
        assertEquals("https://game.example/s-8", next.getStringExtra("url"))
        // Exactly two purchases were posted, the refused one first and game 8's second.
        assertEquals(2, posted.size)
        assertTrue(posted.toString(), posted[1].contains("\"gameId\":8"))
    }

    /** The tickets tab pulled lists the first page anew, each ticket once; a ticket of an unlisted status shows its amount. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pulledTicketsAreListedOnceEachWithItsAmount() {
        ShadowView.setUseRealDrawTraversals(true) // frames are drawn: the pull's spinner ends its animation there and hands the refresh on
        // Counts page-0 requests: one from the first load and one from the pull.
        var firstPages = 0
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return when {
                    url.encodedPath.endsWith("/health-status") -> MockResponse().setBody("""{"isAlive":true}""")
                    // Only page 0 returns tickets (EXPIRED and LOST); every other page is empty,
                    // so paging stops after the first page.
                    url.encodedPath == "/v2/sz/ticket" && url.queryParameter("page") == "0" -> MockResponse().also { firstPages++ }.setBody(
                        """[{"game":7,"betId":1,"bet":[[1,2]],"amount":100.0,"createdAt":"1700000000000","imageUrl":"","status":"EXPIRED"},""" +
                            """{"game":8,"betId":2,"bet":[[3]],"amount":50.0,"createdAt":"1700000000000","imageUrl":"","status":"LOST"}]""")
                    else -> MockResponse().setBody("[]")
                }
            }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        AndroidEnvironmentPreferences(app).saveUrl(Environment.DorteDor, server.url("/").toString())
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // Argument 1 makes the tickets fragment the one found below.
        val activity = Robolectric.buildActivity(TelneRoMainActivity::class.java, TelneRoMainActivity.getIntent(app, 1)).setup().get()
        val tickets = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TelneRoTicketsFragment>().single()
        val list = tickets.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        // Two rows after the first load, which is the first of the two page-0 requests counted.
        waitFor { list.childCount == 2 }

        // The list's parent must be the refresh layout that the pull helper drives.
        val swipe = list.parent as SwipeRefreshLayout
        pull(swipe)
        // Waits for the second page-0 request, a filled adapter and the spinner's end, so the
        // assertions see the list after the refresh.
        idleUntil { firstPages == 2 && list.adapter!!.itemCount > 0 && !swipe.isRefreshing }
        shadowOf(Looper.getMainLooper()).idle()
        // Still two items, so the refreshed page replaced the list instead of being appended.
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the LOST ticket with amount 50.0, expected to read "50 ₸".
        assertEquals("50 ₸", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvStatus)!!.text.toString())
    }

    /** A ticket opened from the tickets tab fetches its receipt's PDF when its download button is tapped. */
    @Test
    fun aTicketsReceiptPdfIsFetchedWhenItsDownloadButtonIsTapped() {
        // Every requested path is recorded so the test can wait for the receipt and PDF calls.
        val paths = mutableListOf<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!.also { paths += it.encodedPath }
                return when {
                    url.encodedPath.endsWith("/health-status") -> MockResponse().setBody("""{"isAlive":true}""")
                    url.encodedPath == "/v2/sz/ticket" && url.queryParameter("page") == "0" -> MockResponse().setBody(
                        """[{"game":7,"betId":1,"bet":[[1,2]],"amount":100.0,"createdAt":"1700000000000","imageUrl":"","status":"LOST"}]""")
                    url.encodedPath == "/v2/sz/ticket/1/receipt" -> MockResponse().setBody(
                        """{"betId":1,"txnId":5,"status":"LOST","items":[{"title":"Bet","value":"1 2"}]}""")
                    // The PDF body is arbitrary text; only the request to this path is checked.
                    url.encodedPath == "/v2/sz/ticket/1/receipt/pdf" -> MockResponse().setBody("%PDF-1.4 receipt")
                    else -> MockResponse().setBody("[]")
                }
            }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        AndroidEnvironmentPreferences(app).saveUrl(Environment.DorteDor, server.url("/").toString())
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val activity = Robolectric.buildActivity(TelneRoMainActivity::class.java, TelneRoMainActivity.getIntent(app, 1)).setup().get()
        val tickets = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TelneRoTicketsFragment>().single()
        val list = tickets.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        // The single ticket must be listed before it can be tapped.
        waitFor { list.childCount == 1 }

        list.getChildAt(0).findViewById<View>(R.id.root)!!.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent is run as its own activity, because Robolectric does not launch it.
        val ticket = Robolectric.buildActivity(TelneRoTicketActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Opening the ticket loads its receipt before the download button is used.
        waitFor { "/v2/sz/ticket/1/receipt" in paths }
        ticket.findViewById<View>(R.id.btnDownloadReceipt)!!.performClick()
        // The tap must request the PDF of the same ticket, id 1.
        waitFor { "/v2/sz/ticket/1/receipt/pdf" in paths }
        assertTrue(paths.toString(), "/v2/sz/ticket/1/receipt/pdf" in paths)
    }
}
