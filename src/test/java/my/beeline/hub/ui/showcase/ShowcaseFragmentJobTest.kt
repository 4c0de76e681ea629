package my.beeline.hub.ui.showcase

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.time.Duration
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
import my.beeline.hub.ui.deeplink.DeeplinkArgs
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.ui.main.MainScreenFactory
import my.beeline.hub.ui.showcase.feature.talroVo.TalroVoAlarmDialog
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
import org.robolectric.shadows.ShadowSystemClock

/** The main screen's first tab, the showcase (`ReflectiveFragmentScreen`), shows its header and asks for the
 * account's showcase categories; its blocks load. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ShowcaseFragmentJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    // A loading block's shimmer is an endless animation: the looper never comes to rest, so tasks run a bounded number.
    private fun runTasks() = shadowOf(Looper.getMainLooper()).let { looper -> repeat(300) { if (!looper.isIdle) looper.runOneTask() } }

    /** Opens the main screen as the root hands a signed-in user on to it; its first tab is the showcase. Frames wait
     * while it starts: a drawn block's endless animation would keep the start's looper from resting. */
    private fun openTab(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        val url = server.url("/").toString()
        listOf(Environment.MainSite, Environment.DorteDor, Environment.TorlaNix).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567"; authToken = "token"; pin = "1234" }
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4") // a device has one

        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainScreenFactory(true).createIntent(app)).setup().get()
        ShadowChoreographer.setPaused(false)
        ShadowSystemClock.advanceBy(Duration.ofMillis(20)) // the frame that waited
        runTasks()
        return activity
    }

    /** The showcase tab (the main screen's visible fragment). */
    private fun MainActivity.tab() = (visibleFragment as ShowcaseFragment).requireView()

    private fun MainActivity.tabTexts() = tab().composeNodes().flatMap { it.texts() }

    /** The server's showcase: the six blocks, two items each, and [failing] answered 500. */
    private fun showcase(failing: String? = null) = object : Dispatcher() {
        val two = { item: (Int) -> String -> "${item(1)},${item(2)}" }
        val blocks = mapOf(
            "categories" to """{"showcaseCategories":[{"id":"STORIES"},{"id":"GAME"},{"id":"MUSIC"},{"id":"NEWS"},{"id":"MOVIES"},{"id":"CHANNELS"}]}""",
            "stories" to """{"storiesCategories":[${two { """{"id":"s$it","name":"Story $it","stories":[{"id":"st$it","backgroundImageUrl":"https://img.example/s$it.png"}]}""" }}]}""",
            "games" to """{"categoryInfo":{"title":"Games"},"games":[${two { """{"id":"g$it","title":"Game $it","url":"https://games.example/g$it","imageUrl":"https://img.example/g$it.png"}""" }}]}""",
            "playlists" to """{"categoryInfo":{"title":"Music"},"content":[${two { """{"id":$it,"title":"Playlist $it","pictureUrl":"https://img.example/p$it.png"}""" }}]}""",
            "news" to """{"categoryInfo":{"title":"News"},"detailsAction":{},"news":[${two { """{"id":$it,"title":"News $it","mainPhotoUrl":"https://img.example/n$it.png","frontUrl":"https://news.example/n$it"}""" }}]}""",
            "movies" to """{"categoryInfo":{"title":"Movies"},"movies":[${two { """{"id":"m$it","name":"Movie $it","genre":"Drama","certificationRating":"16+","imageUrl":"https://img.example/m$it.png","link":"https://tv.example/m$it"}""" }}]}""",
            "channels" to """{"categoryInfo":{"title":"TV channels"},"channels":[${two { """{"id":"c$it","title":"Channel $it","playNowImageUrl":"https://img.example/c$it.png","briretecChannelUrl":"https://tv.example/c$it","programmes":[{"title":"Show $it"}]}""" }}]}""",
        )
        override fun dispatch(request: RecordedRequest): MockResponse {
            val block = request.path!!.substringBefore('?').removePrefix("/api/v1/showcase/7001234567/")
            return if (block == failing) MockResponse().setResponseCode(500) else MockResponse().setBody(blocks[block] ?: "{}")
        }
    }

    /** Runs the main looper until the tab shows [texts] (or ten seconds have passed). */
    private fun MainActivity.awaitTexts(vararg texts: String) =
        repeat(100) { if (!tabTexts().containsAll(texts.toList())) { Thread.sleep(100); runTasks() } }

    @Test
    fun showcaseTabAsksForTheAccountsCategories() {
        server.dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = MockResponse().setBody("[]") }
        val activity = openTab()

        val paths = mutableListOf<String>() // the requests until both below were asked (a slow start asks late, from the looper)
        repeat(100) { if (!paths.containsAll(listOf("/api/v1/showcase/7001234567/categories", "/api/v1/showcase/7001234567/games"))) { runTasks(); paths += generateSequence { server.takeRequest(100, TimeUnit.MILLISECONDS)?.path }.toList() } }
        assertTrue(paths.toString(), "/api/v1/showcase/7001234567/categories" in paths)
        assertTrue(paths.toString(), "/api/v1/showcase/7001234567/games" in paths) // a block's own request
        // the tab's header, the account's number, alone: an unreadable categories answer draws no block
        assertEquals(listOf("+7 700 123 45 67"), activity.tabTexts())
    }

    /** Each block the server lists is drawn, and a tap on its item opens it: the story, the game's and the
     * news' pages, the playlist's link (a deeplink), the film's and the channel's TV pages. */
    @Test
    fun aTapOnEachBlocksItemOpensIt() {
        server.dispatcher = showcase()
        val activity = openTab()
        activity.awaitTexts("Story 2", "Game 2", "Playlist 2", "News 2", "Movie 2", "Channel 2")
        val shadow = shadowOf(activity)
        generateSequence { shadow.nextStartedActivity }.count() // what the main screen's start opened

        val opened = listOf("Story 1", "Game 1", "Playlist 1", "News 1", "Movie 1", "Channel 1").map { item ->
            activity.tab().clickText(item)
            runTasks()
            shadow.nextStartedActivity?.run { "${component?.className?.substringAfterLast('.')} " +
                (getStringExtra("INTENT_START_URL") ?: getStringExtra("STORY_CATEGORY_ID") ?: getParcelableExtra<DeeplinkArgs>("args")?.deeplink) }
        }
        assertEquals(listOf("StoryActivity s1", "WebActivity https://games.example/g1", "DeeplinkActivity https://bee.gg/showcase/hitter?id=1",
            "WebActivity https://news.example/n1", "WebActivity https://tv.example/m1", "WebActivity https://tv.example/c1"), opened)
    }

    /** A block whose request fails (movies: 500) is left out; the other blocks are drawn. */
    @Test
    fun aFailingBlockIsLeftOutBesideTheOthers() {
        server.dispatcher = showcase(failing = "movies")
        val activity = openTab()
        activity.awaitTexts("Story 2", "Game 2", "Playlist 2", "News 2", "Channel 2")

        assertTrue(activity.tabTexts().toString(), activity.tabTexts().containsAll(listOf("TV channels", "Channel 1", "Show 1", "Music", "Playlist 1", "News 1")))
        assertTrue(activity.tabTexts().none { "Movie" in it })
    }

    /** The shop block the server lists shows its two devices; a tap on one opens it (the shop's web page). */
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
        val activity = openTab()
        activity.awaitTexts("Shop", "Phone 1", "Phone 2")
        assertTrue(activity.tabTexts().toString(), activity.tabTexts().containsAll(listOf("Shop", "Phone 1", "Phone 2")))

        activity.tab().clickText("Phone 2")
        runTasks()
        val opened = shadowOf(activity).nextStartedActivity
        assertTrue(opened?.toString(), opened?.getStringExtra("INTENT_START_URL")?.startsWith("https://shop.example/d2") == true)
    }

    /** The server's sport block: two matches on [date], and [alarm] for a match alarm's request. */
    private fun sport(date: String, alarm: MockResponse = MockResponse().setResponseCode(404)) = object : Dispatcher() {
        val match = { n: Int -> """{"eventTime":"20:00","url":"https://tv.example/m$n","teams":[{"teamName":"Home $n",
            "teamLogoUrl":"https://img.example/h$n.png"},{"teamName":"Away $n","teamLogoUrl":"https://img.example/a$n.png"}]}""" }
        override fun dispatch(request: RecordedRequest) = when (request.method + " " + request.path!!.substringBefore('?')) {
            "GET /api/v1/showcase/7001234567/categories" -> MockResponse().setBody("""{"showcaseCategories":[{"id":"SPORT_TRANSLATIONS"}]}""")
            "GET /api/v1/showcase/sport_translations" -> MockResponse().setBody("""{"categoryInfo":{"title":"Sport"},
                "sportTranslationsBlockDtoList":[{"eventsDate":"$date","backgroundColor":["#21255F","#283675"],"isFree":false,
                "titleText":"Champions League","titleColor":"#FFFFFF","subtitleOnlineText":"Live","subtitleOnlineColor":"#B8B5C6","subtitleOfflineColor":"#B8B5C6",
                "buttonText":"On air","buttonBackgroundColor":"#FF5A43","buttonTextColor":"#FFFFFF","translationTitleOnline":"Broadcasts",
                "events":[${match(1)},${match(2)}]}]}""")
            "GET /api/v1/showcase/sport_translations/notification" -> MockResponse().setBody("[]")
            "POST /api/v1/showcase/sport_translations/notification" -> alarm
            else -> MockResponse().setBody("{}")
        }
    }

    /** The sport block the server lists is drawn; expanded, it shows its two matches, and a live match's button
     * opens its broadcast. */
    @Test
    fun theListedSportBlockIsDrawnAndOpens() {
        server.dispatcher = sport("2024-05-01")
        val activity = openTab()
        activity.awaitTexts("Champions League", "On air")
        activity.tab().clickText("On air") // the widget's "On air" (a match is live) opens its card
        runTasks()

        assertTrue(activity.tabTexts().toString(), activity.tabTexts().containsAll(listOf("Broadcasts", "Home 1", "Away 1", "Home 2", "Away 2")))
        activity.tab().clickText("showcase.briretec.sport.button") // the second match's button (live: its date has passed), its key as the tab shows it
        runTasks()
        assertEquals("https://tv.example/m2", shadowOf(activity).nextStartedActivity.getStringExtra("INTENT_START_URL"))
    }

    /** A coming match's reminder, refused by the server (500), shows the app's error in the tab's snack bar. */
    @Test
    fun aRefusedMatchReminderShowsTheAppsError() {
        server.dispatcher = sport("2099-05-01", MockResponse().setResponseCode(500))
        val activity = openTab()
        activity.awaitTexts("Champions League")
        activity.tab().clickText("Champions League") // no match is live: the widget, tapped anywhere, opens its card
        runTasks()
        activity.tab().clickText("showcase.sport.alarm.event.button.text") // the second match's "Remind" opens its sheet
        runTasks()
        val sheet = (activity.visibleFragment as ShowcaseFragment).childFragmentManager.fragments.single() as TalroVoAlarmDialog
        sheet.requireView().clickText("showcase.sport.alarm.sheet.button.text")
        activity.awaitTexts("showcase.sport.alarm.error.title.text")

        assertTrue(activity.tabTexts().toString(), activity.tabTexts().containsAll(listOf("showcase.sport.alarm.error.title.text",
            "showcase.sport.alarm.error.subtitle.text")))
    }

    /** A match's reminder sheet open as the device turns: the screen is made again and the sheet, whose match and
     * component are not kept, closes. */
    @Test
    fun anOpenReminderSheetClosesWhenTheScreenIsMadeAgain() {
        server.dispatcher = sport("2099-05-01")
        val activity = openTab()
        activity.awaitTexts("Champions League")
        activity.tab().clickText("Champions League")
        runTasks()
        activity.tab().clickText("showcase.sport.alarm.event.button.text")
        runTasks()
        activity.recreate()
        runTasks()

        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
        assertTrue((turned.visibleFragment as ShowcaseFragment).childFragmentManager.fragments.none { it is TalroVoAlarmDialog })
    }
}
