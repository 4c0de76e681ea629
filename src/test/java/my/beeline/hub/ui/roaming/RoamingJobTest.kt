package my.beeline.hub.ui.roaming

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.RoamingScreen
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class RoamingJobTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun listsTheRoamingOffersAndOpensTheChosenOne() {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson(
            """{"availableServices":[
              {"id":"R1","product":{"id":"R1","name":"Roaming week","balanceCategory":"roaming_europe"}},
              {"id":"S1","product":{"id":"S1","name":"Music","balanceCategory":"services"}}]}""",
            DashboardResponse::class.java,
        )
        val controller = Robolectric.buildActivity(RoamingActivity::class.java, RoamingScreen().getActivityIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(1, list.adapter!!.itemCount)

        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PricePlanDetailsActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }
}
