/*
 * Checks that the usages screen opened for the "calls" category takes its title and rows from the
 * dashboard held in preferences. The test writes a one-category dashboard into the Koin-held
 * Preferences, starts the activity from UsageScreen's own intent and drains the main looper. It
 * then reads the activity title and the list's row count. The dashboard is stored before the
 * activity is built so that it is already there when the screen starts.
 */
package my.beeline.hub.ui.usages

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.UsageScreen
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

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class PricePlanUsagesJobTest {
    /**
     * Koin is stopped after each test so that the next App start can open a fresh global context;
     * otherwise startKoin would find one already running.
     */
    @After fun tearDown() { stopKoin() }

    @Test
    fun showsTheCategorysBalancesFromTheDashboard() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The JSON holds one category whose id "calls" matches the UsageScreen argument below.
        // That category has one group with a current value and one named balance.
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson(
            """{"balanceCategories":[{"id":"calls","name":"Calls","groups":[{"id":"calls","name":"Minutes",
              "currentValue":{"text":"100 min"},"balances":[{"name":"Bonus minutes"}]}]}]}""",
            DashboardResponse::class.java,
        )
        val activity = Robolectric.buildActivity(PricePlanUsagesActivity::class.java, UsageScreen("calls").getActivityIntent(app)).setup().get()
        // Runs the work posted during setup, so the title and adapter have been filled before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Calls", activity.title.toString())
        assertTrue(activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount >= 2)
    }
}
