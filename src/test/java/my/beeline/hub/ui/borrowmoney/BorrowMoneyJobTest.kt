package my.beeline.hub.ui.borrowmoney

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.dialog.OrderDialogActivity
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
class BorrowMoneyJobTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun theCtaOrdersTheDashboardsBorrowOffer() {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().dashboard = Gson().fromJson(
            """{"availableServices":[{"offerId":"TP_2","product":{"name":"Borrow","balanceCategory":"credit"}}]}""",
            DashboardResponse::class.java,
        )
        val activity = Robolectric.buildActivity(BorrowMoneyActivity::class.java, Intent(app, BorrowMoneyActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The screen's CTA action (the composable's ctaAction) on the view model the screen holds
        val store = activity.viewModelStore
        val viewModel = store.keys().map { store[it] }.filterIsInstance<BorrowMoneyViewModel>().single()
        viewModel.connectToBorrowMoney()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OrderDialogActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
