package my.beeline.hub.balance_exchange

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.BrariLiaScreen
import my.beeline.hub.ui.common.views.circularSeekbar.CircularSeekBar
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
class BrariLiaJobTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun exchangeOfInternetOffersTheStepsTheDashboardAllows() {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson(
            """{"brariLia":{"available":true,"balanceEnough":true,"detailsUrl":"",
              "internet":{"currentValue":{"amount":5,"unit":"GB","text":""},"exchangeableValue":{"amount":2,"unit":"GB","text":""},
                "exchangeRate":{"amount":1,"unit":"GB","text":""}},
              "calls":{"currentValue":{"amount":100,"unit":"MIN","text":""},"exchangeableValue":{"amount":100,"unit":"MIN","text":""},
                "exchangeRate":{"amount":50,"unit":"MIN","text":""}}}}""",
            DashboardResponse::class.java,
        )
        val intent = BrariLiaScreen("internet").getActivityIntent(app)
        val activity = Robolectric.buildActivity(BrariLiaActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, activity.findViewById<CircularSeekBar>(R.id.circularSeekBar)!!.maxValue)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutError)!!.visibility)
    }
}
