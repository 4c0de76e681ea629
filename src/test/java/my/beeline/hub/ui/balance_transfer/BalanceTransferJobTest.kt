package my.beeline.hub.ui.balance_transfer

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.BalanceTransferScreen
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
class BalanceTransferJobTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun opensWithTheDashboardsTransferableTraffic() {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson(
            """{"dataTransfer":{"available":true,"dataBalanceEnough":true,
              "currentValue":{"amount":3072,"unit":"MB","text":"3 GB"},
              "transferableValue":{"amount":2,"unit":"GB","text":"2 GB"},
              "transferStep":{"amount":1,"unit":"GB","text":"1 GB"}}}""",
            DashboardResponse::class.java,
        )
        val intent = BalanceTransferScreen("77001234567").getActivityIntent(app)
        val activity = Robolectric.buildActivity(BalanceTransferActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("2", activity.findViewById<TextView>(R.id.tvValueToTranslate)!!.text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.tvRemainderAmount)!!.text.toString())
    }
}
