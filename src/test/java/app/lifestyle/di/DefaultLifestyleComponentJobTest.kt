package app.lifestyle.di

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.header.api.HeaderComponent
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J31: the lifestyle tab loads the showcase categories from the server and shows the "lifestyle" one, highest order first. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class DefaultLifestyleComponentJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theLifestyleTabShowsTheServersLifestyleCategory() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path == "/api/v1/public/showcase/categories") """[{"category":{"code":"lifestyle","title":"Lifestyle"},
                  "items":[{"code":"a","order":1,"title":"Cinema"},{"code":"b","order":5,"title":"Travel"}]}]""" else "{}")
        }
        val url = server.url("/").toString()
        listOf(Environment.MainSite, Environment.DorteDor, Environment.TorlaNix).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)

        val onAccountsChanged: (HeaderComponent.AccountsState) -> Unit = {}
        val lifestyle = GlobalContext.get().get<DefaultLifestyleComponent> {
            parametersOf(DefaultComponentContext(LifecycleRegistry()), onAccountsChanged)
        }
        val state = { lifestyle.state.value as LifestyleComponent.State }
        repeat(50) { if (state().isLoading) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals("Lifestyle", state().categories.category.title)
        assertEquals(listOf("Travel", "Cinema"), state().categories.items.map { it.title })
    }
}
