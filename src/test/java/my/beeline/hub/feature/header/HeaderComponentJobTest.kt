/*
 * Reloads the real App against a MockWebServer, sets the number in Preferences, resolves
 * HeaderComponent from Koin with a fresh component context, and polls its state. The first test
 * checks the request path, the bonus text and link, and the formatted account. The second queues a
 * 500 and then a success, and checks that a second header sends a new request instead of reusing
 * the failure. Polling allows up to 100 rounds of 100 ms, idling the main looper each round.
 */
package my.beeline.hub.feature.header

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.ui.dashboard.di.DashboardHeaderAnalyticsKeyProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The dashboard's account header (resolved as DefaultDashboardComponent does) shows the signed-in number and the bonus amount the server gives for it. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class HeaderComponentJobTest {
    /**
     * JUnit creates a new test instance per test method, so each test gets its own server, which
     * tearDown shuts down.
     */
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theHeaderShowsTheAccountAndItsBonusesFromTheServer() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // MockWebServer hands out queued responses in order, one per request.
        server.enqueue(MockResponse().setBody("""{"showButton":true,"status":"OPT_IN","bonusAmount":1500,"simplyUrl":"https://simply.example/b"}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // This number appears in the expected request path and, masked, as "+7 700 123 45 67".
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }

        // parametersOf supplies the component context and analytics key provider to the Koin
        // definition.
        val header = GlobalContext.get().get<HeaderComponent> { parametersOf(DefaultComponentContext(LifecycleRegistry()), DashboardHeaderAnalyticsKeyProvider()) }

        // takeRequest returns null after 10 seconds with no request, so the !! fails the test on a
        // timeout.
        assertEquals("/mb-backend/api/v1/ecobonus/accounts/7001234567", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        // The loop never breaks; once bonusInfo is set, the remaining iterations do nothing.
        repeat(100) { if (header.state.value.bonusInfo == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("1500", header.state.value.bonusInfo?.text)
        assertEquals("https://simply.example/b", header.state.value.bonusInfo?.link)
        assertEquals("+7 700 123 45 67", header.state.value.accountInfo.account)
    }

    @Test
    fun aFailedBonusRequestIsAskedAgainByTheNextHeader() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The first request gets the 500, and the next one gets the success body.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("""{"showButton":true,"status":"OPT_IN","bonusAmount":1500,"simplyUrl":"https://simply.example/b"}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }
        fun newHeader() = GlobalContext.get().get<HeaderComponent> { parametersOf(DefaultComponentContext(LifecycleRegistry()), DashboardHeaderAnalyticsKeyProvider()) }

        val failed = newHeader()
        // Consumes the failed header's request, so the later takeRequest can only see the second
        // header's.
        server.takeRequest(10, TimeUnit.SECONDS)!!
        // Waits until the failed header leaves its loading state before the second header is
        // created.
        repeat(100) { if (failed.state.value.isLoading) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        val header = newHeader()

        // The safe call turns a timeout into a null path, which produces an assertion message
        // rather than an NPE.
        assertEquals("/mb-backend/api/v1/ecobonus/accounts/7001234567", server.takeRequest(10, TimeUnit.SECONDS)?.path)
        repeat(100) { if (header.state.value.bonusInfo == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("1500", header.state.value.bonusInfo?.text)
    }
}
