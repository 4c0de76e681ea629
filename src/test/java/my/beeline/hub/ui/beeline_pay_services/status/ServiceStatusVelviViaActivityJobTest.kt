package my.beeline.hub.ui.beeline_pay_services.status

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.rating.RatingDialog
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J33: a SIM-to-SIM transfer's status screen asks which services are rated and, the transfer being one, opens the rating sheet. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ServiceStatusVelviViaActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun aTransferStatusOpensTheRatingSheetForARatedService() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when {
                    request.path!!.endsWith("/services") -> """[{"serviceId":3,"code":"SIM2SIM","name":"Sim2Sim"}]"""
                    request.path!!.contains("/meta-data") -> """{"status":"ACTIVE","votingType":0,"commentsList":[{"id":1,"comment":"Fast"}]}"""
                    request.path!!.endsWith("/health-status") -> """{"isAlive":true}"""
                    else -> "{}"
                }
            )
        }
        server.start()
        val url = server.url("/").toString()
        listOf(Environment.MainSite, Environment.DorteDor).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }

        val data = ServiceFormData(status = true, serviceName = "Sim2Sim", amount = "100", serviceType = "SIM2SIM")
        val intent = Intent(app, ServiceStatusVelviViaActivity::class.java).putExtra("INTENT_SIM2SIM_DATA", data)
        val activity = Robolectric.buildActivity(ServiceStatusVelviViaActivity::class.java, intent).setup().get()
        val sheet = {
            activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("RatingDialog") }
        }
        repeat(50) { if (sheet() == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }

        assertTrue(sheet() is RatingDialog)
    }
}
