package my.beeline.hub.ui.beeline_pay_services.transport.main

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.jalvolor.TransportPaymentFragment
import java.util.concurrent.TimeUnit
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.TransportScreen
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class TransportActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun aChosenCityOpensThePaymentPage() {
        // Two cities with transport payment (geo tags 02 and 01 of the app's transport regions)
        server.enqueue(MockResponse().setBody("""{"regions":[{"name":"Almaty","code":"ALA","geoTag":"02"},{"name":"Astana","code":"AST","geoTag":"01"}]}"""))
        val app = ApplicationProvider.getApplicationContext<App>()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val intent = TransportScreen().getActivityIntent(app)
        val activity = Robolectric.buildActivity(TransportActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val request = server.takeRequest(10, TimeUnit.SECONDS)
        assertEquals("/api/v2/content/regions", request!!.requestUrl!!.encodedPath)
        val container = activity.supportFragmentManager.fragments.filterIsInstance<TransportContainerFragment>().single()
        var sheet: DialogFragment? = null // the chooser lists the cities once the answer has come
        repeat(100) {
            if ((sheet?.dialog?.findViewById<RecyclerView>(R.id.items)?.childCount ?: 0) < 3) {
                sheet?.dismissNow(); Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
                container.binding.ibChooseCity.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                sheet = activity.supportFragmentManager.findFragmentByTag("RegionMenu") as DialogFragment
            }
        }
        val cities = sheet!!.dialog!!.findViewById<RecyclerView>(R.id.items)!!
        // The two cities and the cancel row, drawn
        assertEquals(3, cities.childCount)
        assertTrue(cities.getChildAt(0).height > 0)
        cities.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Almaty", container.binding.btnChosenCity.text.toString())
        val payment = container.childFragmentManager.fragments.filterIsInstance<TransportPaymentFragment>().single()
        assertNotNull(payment.view)
        assertTrue(payment.binding.itemList.isShown || payment.binding.titleText.isShown)
    }
}
