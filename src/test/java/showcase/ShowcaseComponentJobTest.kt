package showcase

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.ui.showcase.di.openShowcase
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** J27: the showcase's main component, with the module `ShowcaseFragment.onAttach` loads, asks the server for the storefront's categories. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ShowcaseComponentJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theShowcaseAsksTheServerForItsCategories() {
        val app = ApplicationProvider.getApplicationContext<App>()
        repeat(20) { server.enqueue(MockResponse().setBody("[]")) }
        val url = server.url("/").toString()
        listOf(Environment.MainSite, Environment.DorteDor, Environment.TorlaNix).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }

        openShowcase()
        shadowOf(Looper.getMainLooper()).idle()

        val paths = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.take(20).map { it.path!! }.toList()
        assertTrue(paths.toString(), "/api/v1/showcase/7001234567/categories" in paths)
    }
}
