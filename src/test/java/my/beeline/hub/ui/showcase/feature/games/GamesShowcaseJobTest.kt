/*
 * Runs the app under the app's test runner against a MockWebServer. Every environment URL points
 * at the server, the app reloads in the Telco environment, and the account numbers are stored. The
 * showcase's games component is then opened and polled until its content arrives. Only the
 * account's games path gets a games body; every other request gets an empty JSON array.
 */
package my.beeline.hub.ui.showcase.feature.games

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.ui.showcase.di.openShowcase
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The showcase's games block loads the account's games from the server and shows them. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class GamesShowcaseJobTest {
    private val server = MockWebServer()

    /**
     * Stops Koin so the next test can start its own, and shuts the server down.
     */
    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun theGamesBlockShowsTheServersGames() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path == "/api/v1/showcase/7001234567/games") """{"categoryInfo":{"title":"Games"},
                  "games":[{"id":"g1","title":"Lucky wheel","url":"https://bee.gg/game/1","imageUrl":"https://img.example/1.png"}]}""" else "[]")
        }
        val url = server.url("/").toString()
        listOf(Environment.MainSite, Environment.DorteDor, Environment.TorlaNix).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        // The games path carries the sub-account number, so it must match the one the dispatcher
        // expects.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }

        val games = openShowcase().gamesComponent
        // Waits up to about ten seconds, sleeping and draining the main looper, because the answer
        // is handed back from another thread. Each round skips the wait once content is set.
        repeat(100) { if (games.state.value.content == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals("Games", games.state.value.content?.header?.title)
        assertEquals(listOf("Lucky wheel"), games.state.value.content?.items?.map { it.title })
    }
}
