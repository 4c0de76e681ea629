package my.beeline.hub.feature.buynumber

import my.beeline.hub.app.clickText
import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.core_identification.IdentificationActivity
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation2.Screens
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.JoinToBeelineActivity
import my.beeline.selfservice.ui.buynumber.numbers.NumbersFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * J36: the start page sends the buyer through identification; once identified, the number list is asked for.
 * The login's number-purchase entry (`Screens.numberPurchase()`) opens the self-service join screen on its number list.
 */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class BuyNumberActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun continueRunsIdentificationThenAsksTheServerForNumbers() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setBody("""[{"numbers":[{"ctn":"7051234567","displayCtn":"705 123 45 67","id":1,"marketcode":"M","price":"0"}]}]"""))
        AndroidEnvironmentPreferences(app).saveUrl(Environment.Telco, server.url("/").toString())

        val activity = Robolectric.buildActivity(BuyNumberActivity::class.java, BuyNumberActivity.getIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.clickText("continue")
        shadowOf(Looper.getMainLooper()).idle()

        val identification = shadowOf(activity).nextStartedActivityForResult
        assertEquals(IdentificationActivity::class.java.name, identification.intent.component?.className)
        shadowOf(activity).receiveResult(identification.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/api/v1/numbers/available?ctn=", request.path)
    }
    @Test
    fun theLoginsPurchaseEntryOpensTheNumberList() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setBody("[]"))
        AndroidEnvironmentPreferences(app).saveUrl(Environment.Telco, server.url("/").toString())

        val intent = Screens.numberPurchase().getActivityIntent(app)!!
        val activity = Robolectric.buildActivity(JoinToBeelineActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.fragments.last() is NumbersFragment)
        assertEquals("/selfservice/api/v1/numbers/categories", server.takeRequest(10, TimeUnit.SECONDS)?.path)
    }
}
