package my.beeline.hub.ui.showcase.feature.elroVex.ui.settings

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.devicedata.ReflectiveFragmentScreen
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import navigation.FavoriteSettingsScreen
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

/** The showcase's favourites settings (opened by `FavoriteSettingsScreen`, the favourites' settings tap) show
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
        val all = """{"topActions":[${action.format("taxi", "taxi", "Taxi", "taxi")},${action.format("bus", "bus", "Bus card", "bus")}]}"""
        val asked = java.util.concurrent.LinkedBlockingQueue<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked.add(request.path!!)
                return MockResponse().setBody(if (request.path!!.endsWith("/top-actions-all")) all else "[]")
            }
        }
        val url = server.url("/").toString()
        listOf(Environment.MainSite, Environment.DorteDor, Environment.TorlaNix).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4") // a device has one
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ReflectiveFragmentScreen().createFragment(main.supportFragmentManager.fragmentFactory) // the showcase tab loads its module
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val favourite = TopAction("taxi", "Taxi", "https://img.example/taxi.png", "https://app.example/taxi", true, "e")
        val intent = FavoriteSettingsScreen(listOf(favourite)).createIntent(app)
        val activity = Robolectric.buildActivity(SettingsServicesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val state = activity.componentLazy.value.state
        for (i in 1..100) { // the answer is read off the main thread
            shadowOf(Looper.getMainLooper()).idle()
            if (state.value.isLoading == false) break
            Thread.sleep(50)
        }
        assertEquals(false, state.value.isLoading) // the account's actions were asked for and answered
        assertTrue(asked.toString(), "/api/v1/showcase/7001234567/top-actions-all" in asked)
        val texts = activity.composeNodes().flatMap { it.texts() }
        assertTrue(texts.toString(), "Bus card" in texts) // a served action (its JSON names the icon imageUrl)
        assertEquals(texts.toString(), 1, texts.count { it == "Taxi" }) // the favourite handed over, not listed again among the others
    }
}
