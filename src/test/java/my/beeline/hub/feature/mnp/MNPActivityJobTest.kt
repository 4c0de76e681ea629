package my.beeline.hub.feature.mnp

import agnostic.AgnosticAction
import agnostic.SpecialOffersViewModel
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.analytics.TrackerFactory
import app.remote.RepositoryDependencies
import androidx.test.core.app.ApplicationProvider
import app.analytics.MnpScreen
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.environment.model.Environment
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

    /**
     * The agnostic sheet's number transfer (`SpecialOffersViewModel.onAction(MNP)`) opens the transfer screen. The sheet's
     * own chain (`app/di/modules2/CoreModule`) is not loaded yet, so its parts come from the app's Koin here, with the
     * `BoolConverter` the MNP module binds (`TrackerFactory`); nothing of the offers is loaded.
     */
    @Test
    fun theAgnosticTransferActionOpensTheTransferScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The router's screens start from the resumed activity, as the app's hosts bind it (BaseActivity2).
        koin.get<Router>().holder.bind(navigation4.Navigator(activity, android.R.id.content))
        val viewModel = SpecialOffersViewModel(null, RepositoryDependencies(koin.get<Router>(), koin.get(), TrackerFactory(), null, koin.get()), koin.get(), koin.get())

        viewModel.onAction(AgnosticAction.MNP)
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(MNPActivity::class.java.name, started.component!!.className)
    }
}
