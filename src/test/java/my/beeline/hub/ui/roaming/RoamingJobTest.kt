/*
 * Follows a roaming offer from the list to its connected state against a mock server. The offers
 * come from a dashboard stored in preferences; a tap opens the offer's page, connect opens the
 * order dialog, and confirming it makes two server calls. The server's two queued answers are
 * served in order: the first to the order creation, the second to its confirmation.
 */
package my.beeline.hub.ui.roaming

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.RoamingScreen
import my.beeline.hub.ui.borrowmoney.shown
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class RoamingJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun listsTheRoamingOffersAndConnectsTheChosenOne() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The first answer creates order 9 and offers a single Confirm action.
        server.enqueue(MockResponse().setBody("""{"orderId":9,"allowed":true,"title":"Connect Roaming week?","actions":[
            {"name":"Confirm","value":"https://app.example/executeOrder?orderId=9","buttonStyle":"default","buttonPosition":"1"}]}"""))
        // The second answer reports the order as completed and successful, with the title the
        // dialog then shows.
        server.enqueue(MockResponse().setBody("""{"title":"Roaming week is on","completed":true,"successful":true,"actions":[]}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        // Two services are stored: R1 in the roaming_europe category and S1 in services. The
        // list's single row means only R1 is listed.
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson(
            """{"availableServices":[
              {"id":"R1","offerId":"R1","product":{"id":"R1","name":"Roaming week","balanceCategory":"roaming_europe"}},
              {"id":"S1","product":{"id":"S1","name":"Music","balanceCategory":"services"}}]}""",
            DashboardResponse::class.java,
        )
        val controller = Robolectric.buildActivity(RoamingActivity::class.java, RoamingScreen().getActivityIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(1, list.adapter!!.itemCount)

        // Measured with an unspecified spec and laid out at 1080 by 1920, so rows are bound and
        // placed before view holders are looked up.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // the offer's name and fee lie one below the other
        val name = row.findViewById<View>(R.id.name_tv)!!
        assertTrue(name.height > 0 && row.findViewById<View>(R.id.fee_amount_tv)!!.top >= name.bottom)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tapped row starts the offer's details page, and its intent is replayed into a new
        // activity below.
        val details = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PricePlanDetailsActivity::class.java.name, details.component!!.className)

        // The offer's page: connect opens the order dialog, which creates the order, confirms it and shows the result
        val page = Robolectric.buildActivity(PricePlanDetailsActivity::class.java, details).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.btn_connect)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val order = shadowOf(page).nextStartedActivity
        assertEquals(OrderDialogActivity::class.java.name, order?.component?.className)
        val dialog = Robolectric.buildActivity(OrderDialogActivity::class.java, order).setup().get()
        dialog.shown("Confirm")!!.performClick()
        // The title from the second answer is on screen once Confirm has been clicked.
        assertTrue(dialog.shown("Roaming week is on") != null)
        val created = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The server's first request is the order creation for the stored number and sub-account.
        assertEquals("POST /telco/v2/7051234567/accounts/7051234567/orders", "${created.method} ${created.path}")
        // The offer id R1 from the stored dashboard is sent in the creation body.
        assertTrue(created.body.readUtf8().contains("\"offerId\":\"R1\""))
        // The second request is the confirmation: a PUT on order 9, the id carried by both the
        // first answer's orderId and its Confirm link.
        assertEquals("PUT /telco/v2/7051234567/accounts/7051234567/orders/9", server.takeRequest(5, TimeUnit.SECONDS)!!.let { "${it.method} ${it.path}" })
    }
}
