package my.beeline.hub.app

import my.beeline.hub.data.preferences.Preferences
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// The launcher starts the app, as the start command (AppStart) does: a first start shows the root screen with the
// language chooser, the tapped language is stored, and the activity recreates itself and the signed-out start goes on to the login.
@RunWith(AppTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun aFirstStartLeadsThroughTheLanguageToTheLogin() {
        // The translations and the version check answer empty: nothing to update.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        val screens = startApp(server.url("/").toString(), "English")

        assertEquals(listOf("RootFragment"), screens.first().fragments)
        assertTrue(screens.first().texts.toString(), screens.first().texts.containsAll(listOf("Русский", "Қазақша", "English")))
        assertEquals("en", GlobalContext.get().get<Preferences>().appLanguageFromPrefs)
        assertEquals(listOf("LoginFragment"), screens.last().fragments)
    }
}
