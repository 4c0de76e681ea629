package my.beeline.hub.ui.velviViaServices.sim2card

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.payment.repeat.PaymentRepeatFragment
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.model.Environment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class Sim2CardActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun opensTheCardTransferForm() {
        server.enqueue(MockResponse().setBody("{}"))
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.DorteDor, server.url("/").toString())
        // As the transfers screen opens it: no payment to repeat.
        val intent = Intent(app, Sim2CardActivity::class.java).apply {
            putExtras(Bundle().apply { putParcelable("INTENT_REPEAT_PAYMENT", null) })
        }
        val activity = Robolectric.buildActivity(Sim2CardActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PaymentRepeatFragment>().single()
        assertNotNull(fragment.view)
        val request = server.takeRequest(10, TimeUnit.SECONDS)
        assertEquals("/v2/merchant/fenvario/transfer/card", request!!.requestUrl!!.encodedPath)
    }
}
