package my.beeline.hub.ui.main.offers.priceplan

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.OffersScreen
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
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
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun thePricePlanListAsksTheServerForTheSignedInNumbersCatalog() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setResponseCode(503))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().phoneNumber = "7001234567"

        Robolectric.buildActivity(PricePlanListActivity::class.java, OffersScreen().getActivityIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertTrue(request.path!!, request.path!!.contains("7001234567"))
    }

    @Test
    fun aCatalogCategoryOpensAsAPriceListPage() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setBody("""{"productCategories":[{"id":"c1","priority":1,"title":"All"}],"offers":[]}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().phoneNumber = "7001234567"

        val activity = Robolectric.buildActivity(PricePlanListActivity::class.java, OffersScreen().getActivityIntent(app)).setup().get()
        server.takeRequest(10, TimeUnit.SECONDS)!!
        fun pages() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        repeat(100) { if (pages().none { it is TelcoTariffListFragment }) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        val pages = pages()
        assertTrue(pages.toString(), pages.any { it is TelcoTariffListFragment })
    }
}
