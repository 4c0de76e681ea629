package my.beeline.hub.ui.velviViaServices.sim2card

import android.os.Looper
import app.payment.repeat.PaymentRepeatFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.TransfersScreen
import my.beeline.hub.ui.beeline_pay_services.transfers.TransfersActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class Sim2CardActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theTransfersListOpensTheCardTransferForm() {
        server.enqueue(MockResponse().setBody("{}"))
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.DorteDor, server.url("/").toString())
        // The transfers list, as the transfers link's screen opens it: two titles and four transfers
        val transfers = Robolectric.buildActivity(TransfersActivity::class.java, TransfersScreen().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = transfers.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(6, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(transfers).nextStartedActivity
        assertEquals(Sim2CardActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(Sim2CardActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PaymentRepeatFragment>().single()
        assertNotNull(fragment.view)
        val request = server.takeRequest(10, TimeUnit.SECONDS)
        assertEquals("/v2/merchant/fenvario/transfer/card", request!!.requestUrl!!.encodedPath)
        assertEquals(app.getString(R.string.amount), fragment.binding.tilAmount.hint.toString())
        assertEquals(app.getString(R.string.continue_), fragment.binding.btnContinue.text.toString())
        // No amount typed: the form refuses it with the app's message
        fragment.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("EMPTY_AMOUNT", fragment.viewModel.onErrorWithType.value!!.peekContent().name)
        assertNotNull(ShadowToast.getLatestToast())
    }
}
