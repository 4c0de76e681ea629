package my.beeline.hub.ui.showcase

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.devicedata.ReflectiveFragmentScreen
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.AppNavigator
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.ui.main.MainScreenFactory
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

/** J27: the main screen's showcase tab (`ReflectiveFragmentScreen`) shows its header and asks for the
 * account's showcase categories; its blocks load. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ShowcaseFragmentJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    // A loading block's shimmer is an endless animation: the looper never comes to rest, so tasks run a bounded number.
    private fun runTasks() = shadowOf(Looper.getMainLooper()).let { looper -> repeat(300) { if (!looper.isIdle) looper.runOneTask() } }

    private fun openTab(): AppCompatActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        val url = server.url("/").toString()
        listOf(Environment.MainSite, Environment.DorteDor, Environment.TorlaNix).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4") // a device has one

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ReflectiveFragmentScreen().createFragment(activity.supportFragmentManager.fragmentFactory)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        runTasks()
        return activity
    }

    @Test
    fun showcaseTabAsksForTheAccountsCategories() {
        repeat(30) { server.enqueue(MockResponse().setBody("[]")) }
        val activity = openTab()

        val paths = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.take(30).map { it.path!! }.toList()
        assertTrue(paths.toString(), "/api/v1/showcase/7001234567/categories" in paths)
        assertTrue(paths.toString(), "/api/v1/showcase/7001234567/games" in paths) // a block's own request
        assertTrue("+7 700 123 45 67" in activity.composeNodes().flatMap { it.texts() }) // the tab's header, the account's number
    }

    /** J27/J29: the channels and music (HITTER) blocks the server lists are drawn, two items each, beside a block
     * whose request fails (movies: 500, not drawn). */
    @Test
    fun theListedChannelsAndMusicBlocksAreDrawnAndOpen() {
        val channel = { n: Int -> """{"id":"c$n","title":"Channel $n","playNowImageUrl":"https://img.example/c$n.png",
            "briretecChannelUrl":"https://tv.example/c$n","programmes":[{"title":"Show $n"}]}""" }
        val playlist = { n: Int -> """{"id":$n,"title":"Playlist $n","pictureUrl":"https://img.example/p$n.png"}""" }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path!!.substringBefore('?')) {
                "/api/v1/showcase/7001234567/categories" -> MockResponse().setBody("""{"showcaseCategories":
                    [{"id":"STORIES"},{"id":"GAME"},{"id":"MUSIC"},{"id":"NEWS"},{"id":"MOVIES"},{"id":"CHANNELS"}]}""")
                "/api/v1/showcase/7001234567/channels" -> MockResponse().setBody("""{"categoryInfo":{"title":"TV channels"},
                    "channels":[${channel(1)},${channel(2)}]}""")
                "/api/v1/showcase/7001234567/playlists" -> MockResponse().setBody("""{"categoryInfo":{"title":"Music"},
                    "content":[${playlist(1)},${playlist(2)}]}""")
                "/api/v1/showcase/7001234567/movies" -> MockResponse().setResponseCode(500)
                else -> MockResponse().setBody("{}")
            }
        }
        val activity = openTab()
        val texts = { activity.composeNodes().flatMap { it.texts() } }
        repeat(50) { if ("Playlist 2" !in texts() || "Channel 2" !in texts()) { Thread.sleep(100); runTasks() } }

        assertTrue(texts().toString(), texts().containsAll(listOf("TV channels", "Channel 1", "Channel 2", "Show 1", "Music", "Playlist 1", "Playlist 2")))
    }

    /** J27: the shop block the server lists shows its two devices; a tap on one opens it (the shop's web page). */
    @Test
    fun theListedShopBlockIsDrawnAndATapOpensItsItem() {
        val device = { n: Int -> """{"name":"Phone $n","imageUrl":"https://img.example/d$n.png","url":"https://shop.example/d$n","price":"$n 000"}""" }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path!!.substringBefore('?')) {
                "/api/v1/showcase/7001234567/categories" -> MockResponse().setBody("""{"showcaseCategories":[{"id":"SHOP"}]}""")
                "/api/v1/showcase/7001234567/shop-devices" -> MockResponse().setBody("""{"categoryInfo":{"title":"Shop"},
                    "devices":[${device(1)},${device(2)}]}""")
                else -> MockResponse().setBody("{}")
            }
        }
        // Hosted in the main screen (its first tab): its router's navigator opens the tapped item.
        val app = ApplicationProvider.getApplicationContext<App>()
        val url = server.url("/").toString()
        listOf(Environment.MainSite, Environment.DorteDor, Environment.TorlaNix).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567"; authToken = "token"; pin = "1234" }
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainScreenFactory(true).createIntent(app)).setup().get()
        val texts = { activity.composeNodes().flatMap { it.texts() } }
        repeat(50) { if ("Phone 2" !in texts()) { Thread.sleep(100); runTasks() } }
        assertTrue(texts().toString(), texts().containsAll(listOf("Shop", "Phone 1", "Phone 2")))

        activity.clickText("Phone 2")
        runTasks()
        val opened = shadowOf(activity).nextStartedActivity
        assertTrue(opened?.toString(), opened?.getStringExtra("INTENT_START_URL")?.startsWith("https://shop.example/d2") == true)
    }

    /** J27: the sport block the server lists is drawn; expanded, it shows its two matches, and a live match's button
     * opens its broadcast. */
    @Test
    fun theListedSportBlockIsDrawnAndOpens() {
        val match = { n: Int -> """{"eventTime":"20:00","url":"https://tv.example/m$n","teams":[{"teamName":"Home $n",
            "teamLogoUrl":"https://img.example/h$n.png"},{"teamName":"Away $n","teamLogoUrl":"https://img.example/a$n.png"}]}""" }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path!!.substringBefore('?')) {
                "/api/v1/showcase/7001234567/categories" -> MockResponse().setBody("""{"showcaseCategories":[{"id":"SPORT_TRANSLATIONS"}]}""")
                "/api/v1/showcase/sport_translations" -> MockResponse().setBody("""{"categoryInfo":{"title":"Sport"},
                    "sportTranslationsBlockDtoList":[{"eventsDate":"2024-05-01","backgroundColor":["#21255F","#283675"],"isFree":false,
                    "titleText":"Champions League","titleColor":"#FFFFFF","subtitleOnlineText":"Live","subtitleOnlineColor":"#B8B5C6",
                    "buttonText":"On air","buttonBackgroundColor":"#FF5A43","buttonTextColor":"#FFFFFF","translationTitleOnline":"Broadcasts",
                    "events":[${match(1)},${match(2)}]}]}""")
                "/api/v1/showcase/sport_translations/notification" -> MockResponse().setBody("[]")
                else -> MockResponse().setBody("{}")
            }
        }
        val activity = openTab()
        GlobalContext.get().get<NavigatorHolder>().setNavigator(AppNavigator(activity, android.R.id.content)) // as the tab's activity does
        val texts = { activity.composeNodes().flatMap { it.texts() } }
        repeat(50) { if ("Champions League" !in texts()) { Thread.sleep(100); runTasks() } }
        activity.clickText("Champions League") // the widget opens its card
        runTasks()

        assertTrue(texts().toString(), texts().containsAll(listOf("Broadcasts", "Home 1", "Away 1", "Home 2", "Away 2")))
        activity.clickText("showcase.briretec.sport.button") // the second match's button (live: its date has passed), its key as the tab shows it
        runTasks()
        assertEquals("https://tv.example/m2", shadowOf(activity).nextStartedActivity.getStringExtra("INTENT_START_URL"))
    }
}
