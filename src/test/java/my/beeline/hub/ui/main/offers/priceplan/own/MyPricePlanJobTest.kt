package my.beeline.hub.ui.main.offers.priceplan.own

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.texts
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.MyPricePlanScreen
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

/** J13: the own tariff: a fixed-internet (FTTB) user's page lists the plan; a mobile user's shows its fee. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MyPricePlanJobTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun aMobileUsersTariffShowsItsFee() {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7011234567"; subAccount = "7011234567" }.dashboard = Gson().fromJson(
            """{"pricePlan":{"id":"PP2","product":{"id":"PP2","name":"Smart","productType":"priceplan"},
              "subscriptionFee":{"includedServices":[{"price":{"amount":3500.0}},{"price":{"amount":1500.0}}]}}}""",
            DashboardResponse::class.java,
        )
        val activity = Robolectric.buildActivity(MyPricePlanActivity::class.java, MyPricePlanScreen().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = activity.composeNodes().flatMap { it.texts() }
        assertTrue(texts.toString(), "5000 ₸" in texts)
        assertFalse(texts.toString(), texts.any { it.startsWith("fttb.") }) // no home-internet rows
    }

    @Test
    fun myTariffShowsTheDashboardsPricePlan() {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().apply { subAccount = "0012345678" }.dashboard = Gson().fromJson(
            """{"pricePlan":{"id":"PP1","product":{"id":"PP1","name":"Super","productType":"priceplan"}}}""",
            DashboardResponse::class.java,
        )
        val activity = Robolectric.buildActivity(MyPricePlanActivity::class.java, MyPricePlanScreen().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MyTariffFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.tariff_details_recycler_view)!!
        // The tariff data loads off the main thread
        repeat(50) { if (list.adapter!!.itemCount == 0) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue("items " + list.adapter?.itemCount, list.adapter!!.itemCount > 0)
    }
}
