/*
 * Robolectric tests drive the DorteDor payment screens against a MockWebServer. Each test first
 * points the app's DorteDor base URL at the server with reloadWithEnvironment and only then builds
 * an activity. Tests then poll the main looper until the adapter, fragment or dialog under check
 * is ready, and assert on the requests the server recorded and on the views. openPayTab is shared
 * by three tests: it installs a path-based dispatcher, opens MainActivity on the categories screen
 * and waits until both pager pages have views.
 */
package my.beeline.hub.ui.beeline_pay_services.services

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import java.util.concurrent.TimeUnit
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.DorteDorCategoryScreen
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import com.google.android.material.tabs.TabLayout
import app.history.HistoryAdapter
import app.history.HistoryFragment
import app.ui.handlers.FavoritesFragment
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.navigation.DorteDorAllCategoriesScreen
import my.beeline.hub.ui.beeline_pay_services.categories.all.DorteDorServiceAllCategoriesActivity
import my.beeline.hub.ui.main.ServiceCategoryScreen
import my.beeline.hub.ui.velviViaServices.categories.favorites.rename.DorteDorFavoriteServiceRenameActivity
import ui.velviViaServices.DorteDorServicePagerFragment
import org.junit.Assert.assertNotNull
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class DorteDorServicesActivityJobTest {
    /**
     * JUnit 4 makes a new test-class instance for each test method, so every test starts with its
     * own server whose queue and dispatcher are empty.
     */
    private val server = MockWebServer()

    /**
     * Koin's global context is stopped after each test so the next test can start its own, and
     * shutting down the server releases its port.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun listsTheCategorysServices() {
        // One queued answer holding two services: the first has extra fields and the second only
        // id and title, so both shapes must reach the list.
        server.enqueue(MockResponse().setBody("""[{"id":11,"title":"Water","marketCode":["00"]},{"id":12,"title":"Gas"}]"""))
        val app = ApplicationProvider.getApplicationContext<App>()
        // Set before the activity is built, so that the catalog request goes to the mock server.
        app.reloadWithEnvironment(Environment.DorteDor, server.url("/").toString())
        // As the bee.gg/paymentcategory link and the payments catalog open it.
        val intent = DorteDorCategoryScreen(CategoryModel(7, "Utilities")).getActivityIntent(app)
        // setup() runs the create, start and resume steps, which is where the screen sends its
        // catalog request.
        val activity = Robolectric.buildActivity(DorteDorServicesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // takeRequest waits up to 10 seconds and returns null on timeout, so the !! fails the test
        // when no request was sent.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v2/catalog/", request.requestUrl!!.encodedPath)
        // The category id 7 from the CategoryModel on the screen's intent is sent as a query
        // parameter.
        assertEquals("7", request.requestUrl!!.queryParameter("categoryId"))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits up to 100 rounds of 100 ms, about 10 seconds, idling the looper each round so that
        // the response's delivery to the adapter can run; once items appear, the remaining rounds
        // do nothing.
        repeat(100) { if (list.adapter!!.itemCount == 0) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        // The two services of the queued answer.
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** Opens the pay tab with the saved favourites answered by [favourites] and the payments by [history]; returns its favourites page. */
    private fun openPayTab(favourites: MockResponse, history: String = "{}"): FavoritesFragment {
        // Answers by path rather than by queue order, because the tab sends several requests in an
        // order the test does not fix. Template paths get the given response, history paths get
        // the history body, and every other path gets "{}".
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/v2/payment-template/")) favourites
                else MockResponse().setBody(if (request.path!!.startsWith("/v2/transaction/history")) history else "{}")
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.DorteDor, server.url("/").toString())
        // As the pay link's handler opens it for a user it sends to the categories
        val activity = Robolectric.buildActivity(MainActivity::class.java, ServiceCategoryScreen().createIntent(app)).setup().get()
        // Returns the children of the single pager fragment, or an empty list while no pager is
        // attached, so the wait below can call it before the pager exists.
        fun pages() = activity.supportFragmentManager.fragments.filterIsInstance<DorteDorServicePagerFragment>().singleOrNull()?.childFragmentManager?.fragments.orEmpty()
        // Keeps waiting while either the history page or the favourites page still lacks a view.
        repeat(100) { if (pages().none { it is HistoryFragment && it.view != null } || pages().none { it is FavoritesFragment && it.view != null }) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        val pager = activity.supportFragmentManager.fragments.filterIsInstance<DorteDorServicePagerFragment>().single()
        val pages = pager.childFragmentManager.fragments
        assertNotNull(pages.filterIsInstance<HistoryFragment>().single().view)
        // The pager shows exactly two tabs.
        assertEquals(2, pager.requireView().findViewById<TabLayout>(R.id.tab_layout)!!.tabCount)
        return pages.filterIsInstance<FavoritesFragment>().single()
    }

    @Test
    fun thePayTabShowsItsFavouritesAndHistory() {
        // Two saved favourites answer the template request.
        val favourites = openPayTab(MockResponse().setBody("""[{"id":1,"name":"Home water","recipient":"123"},{"id":2,"name":"Internet","recipient":"456"}]"""))
        val list = favourites.binding.favoritesRecycler
        // Waits until the list holds at least the two favourites.
        repeat(100) { if (list.adapter!!.itemCount < 2) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** The pay tab's history puts one day's payments under one date header. */
    @Test
    fun theHistoryPutsADaysPaymentsUnderOneDate() {
        // Calendar months start at 0, so this is noon on 5 January 2024 in local time; the second
        // payment, one minute later, falls on the same day.
        val noon = Calendar.getInstance().apply { set(2024, 0, 5, 12, 0) }.timeInMillis
        val favourites = openPayTab(MockResponse().setBody("[]"),
            """[{"id":1,"description":"Water","approvedAt":$noon},{"id":2,"description":"Gas","approvedAt":${noon + 60_000}}]""")
        // The history page is reached through the pager that is the favourites page's parent.
        val adapter = favourites.requireParentFragment().childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().binding.recyclerView.adapter as HistoryAdapter
        // Three objects are expected: one date header and the two payments.
        repeat(100) { if (adapter.objects.size < 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        // Only history header models are kept, and there must be exactly one, titled with the day
        // in dd.MM.yyyy form.
        assertEquals(listOf("05.01.2024"), adapter.objects.filterIsInstance<my.beeline.hub.data.models.velviVia.history.CategoryModel>().map { it.title })
    }

    /** A favourite's Rename row opens the rename screen on that favourite. */
    @Test
    fun theRenameScreenShowsTheFavouritesName() {
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.DorteDor, server.url("/").toString())
        // The favourite is handed to the screen as a parcelable extra under the key the screen
        // reads.
        val intent = Intent(app, DorteDorFavoriteServiceRenameActivity::class.java).putExtra("INTENT_FAVORITE_SERVICE", FavoriteServiceModel(1, "Home water"))
        val activity = Robolectric.buildActivity(DorteDorFavoriteServiceRenameActivity::class.java, intent).setup().get()
        // The subtitle shows the favourite's name.
        assertEquals("Home water", activity.findViewById<TextView>(R.id.tv_sub_title)!!.text.toString())
    }

    @Test
    fun aFailedFavouritesLoadShowsTheServersMessage() {
        // A 500 answer whose body carries a message.
        openPayTab(MockResponse().setResponseCode(500).setBody("""{"message":"Templates are unavailable"}"""))
        // ShadowDialog.getLatestDialog returns null until a dialog has been shown, so this waits
        // for the error dialog.
        repeat(100) { if (ShadowDialog.getLatestDialog() == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("Templates are unavailable", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun thePaymentGroupLinkListsAllCategories() {
        // Two categories answer the first request.
        server.enqueue(MockResponse().setBody("""[{"id":1,"title":"Utilities"},{"id":2,"title":"Internet"}]"""))
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.DorteDor, server.url("/").toString())
        // The screen the bee.gg/paymentgroup handler builds without a container id
        val activity = Robolectric.buildActivity(DorteDorServiceAllCategoriesActivity::class.java, DorteDorAllCategoriesScreen().getActivityIntent(app)).setup().get()
        // The screen's first request goes to the category path.
        assertEquals("/v2/category", server.takeRequest(10, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        repeat(100) { if (list.adapter!!.itemCount == 0) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(2, list.adapter!!.itemCount)
        // A tapped category opens its services through the screen's navigation host
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the recorded intent as it returns it.
        val services = shadowOf(activity).nextStartedActivity
        assertEquals(DorteDorServicesActivity::class.java.name, services.component!!.className)
        // ... handing on the category with its title, which that screen shows
        assertEquals(CategoryModel(1, "Utilities", null), services.getParcelableExtra<CategoryModel>("INTENT_CATEGORY_DATA"))
    }
}
