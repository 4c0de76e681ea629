package my.beeline.hub.feature.mnp

import agnostic.AgnosticScreen
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.analytics.MnpScreen
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation2.Screens
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.JoinToBeelineActivity
import my.beeline.selfservice.ui.mnp.mnpstart.MNPStartFragment
import my.beeline.selfservice.ui.mnp.otp.MNPOtpFragment
import navigation4.Router
import org.koin.core.context.GlobalContext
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
 * J37: the number transfer opens on its tariff offer, which asks the server for the transfer offers and shows the first one;
 * its start goes on to the identification step.
 */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MNPActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theTransferOpensOnTheOfferOfTheServerAndStartsIdentification() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setBody("""[{"id":"o1","product":{"id":"pp1","name":"Transfer Plan","price":{"text":"3 990"}}}]"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())

        val activity = Robolectric.buildActivity(MNPActivity::class.java, MnpScreen(false).createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/api/v1/velveria/mnp/v2", request.path)
        val texts = activity.composeNodes().flatMap { it.texts() }
        assertTrue(texts.toString(), "Transfer Plan" in texts)

        activity.clickText("start")
        shadowOf(Looper.getMainLooper()).idle()
        val next = activity.composeNodes().flatMap { it.texts() }
        assertTrue(next.toString(), "buy_number_iden_start" in next)
    }

    /** The app's way in: the agnostic screen's join sheet offers the number transfer, which starts the transfer screen. */
    @Test
    fun theAgnosticSheetsTransferStartsTheTransfer() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setBody("""{"offers":[]}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().phoneNumber = "7001234567"
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The router's screens start from the resumed activity, as the app's hosts bind it (BaseActivity2).
        GlobalContext.get().get<Router>().holder.bind(navigation4.Navigator(activity, android.R.id.content))
        val screen = AgnosticScreen().createFragment(activity.supportFragmentManager.fragmentFactory)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertEquals("/api/v1/showcase/7001234567/agnostic/special-offers", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        shadowOf(Looper.getMainLooper()).idle()

        screen.requireView().clickText("starting_page.transfer_number.title")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MNPActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
    /** The login's porting entry (`Screens.mnp()`) opens the self-service join screen on the porting steps; start asks for the SMS code. */
    @Test
    fun theLoginsPortingEntryOpensThePortingSteps() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(JoinToBeelineActivity::class.java, Screens.mnp().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.fragments.last() is MNPStartFragment)

        host.requireView().findViewById<android.view.View>(R.id.start_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.fragments.last() is MNPOtpFragment)
    }
}
