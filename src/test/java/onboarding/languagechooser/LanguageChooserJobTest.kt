package onboarding.languagechooser

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.root.impl.RootActivity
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

// J45: a first start (nothing stored) passes the splash's server check and the root shows the language chooser.
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class LanguageChooserJobTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun firstStartAsksForTheLanguageAndStoresTheChosenOne() {
        // The translations and the version check answer empty: nothing to update.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        ShadowChoreographer.setPaused(true) // the splash spinner animates forever
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, RootActivity::class.java)
        val activity = Robolectric.buildActivity(RootActivity::class.java, launch).setup().get()
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(200)
        }

        val texts = activity.composeNodes().flatMap { it.texts() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Русский", "Қазақша", "English")))
        activity.clickText("English")
        assertEquals("en", GlobalContext.get().get<Preferences>().appLanguageFromPrefs)
    }
}
