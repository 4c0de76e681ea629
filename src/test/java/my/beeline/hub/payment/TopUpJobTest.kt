package my.beeline.hub.payment

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.navigation.TopUpScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class TopUpJobTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun theTopUpScreenOpensWithTheAmountItWasGiven() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, TopUpScreen(500, "7001234567").getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val state = activity.component.value.state.value
        assertEquals(500, state.initialAmount)
        assertEquals("7001234567", state.initialAccount)
    }
}
