package my.beeline.hub.ui.showcase.feature.elroVex.ui.settings

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.showcase.di.showcaseModule
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import navigation.FavoriteSettingsScreen
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J27: the showcase's favourites settings (opened by `FavoriteSettingsScreen`, the favourites' settings tap) show
 * the chosen favourites and load all actions for the account, which comes from the binding the app loads at start
 * (not only while the payment screen is open). */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class SettingsServicesActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun settingsOpenWithTheFavouritesAndLoadTheAccountsActions() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val action = """{"id":"%s","imageUrl":"https://img.example/%s.png","title":"%s","url":"https://app.example/%s","eventName":"e"}"""
        server.enqueue(MockResponse().setBody("""{"topActions":[${action.format("taxi", "taxi", "Taxi", "taxi")},${action.format("bus", "bus", "Bus card", "bus")}]}"""))
        val url = server.url("/").toString()
        listOf(Environment.MainSite, Environment.DorteDor, Environment.TorlaNix).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4") // a device has one
        loadKoinModules(showcaseModule) // as the showcase tab does on attach; its top actions open the settings

        val favourite = TopAction("taxi", "Taxi", "https://img.example/taxi.png", "https://app.example/taxi", true, "e")
        val intent = FavoriteSettingsScreen(listOf(favourite)).createIntent(app)
        val activity = Robolectric.buildActivity(SettingsServicesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/api/v1/showcase/7001234567/top-actions-all", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val state = activity.componentLazy.value.state
        for (i in 1..100) { // the answer is read off the main thread
            shadowOf(Looper.getMainLooper()).idle()
            if (state.value.isLoading == false) break
            Thread.sleep(50)
        }
        assertEquals(false, state.value.isLoading) // the account's actions were asked for and answered
        val texts = activity.composeNodes().flatMap { it.texts() }
        assertEquals(texts.toString(), 1, texts.count { it == "Taxi" }) // the favourite handed over, not listed again among the others
    }
}
