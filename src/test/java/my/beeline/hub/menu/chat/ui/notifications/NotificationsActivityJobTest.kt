package my.beeline.hub.menu.chat.ui.notifications

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.all
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.messenger.api.NotificationsScreenProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import startsession.LocalizationCacheUpdater
import java.time.Duration
import java.util.concurrent.TimeUnit

/** A notification category opened as the messages tab opens it asks the server for its first page for the signed-in number. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class NotificationsActivityJobTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
        ShadowChoreographer.setPaused(false)
    }

    /** Opens the category "Bonuses" (id 5) for the signed-in number; the server answers the category's requests with [answer]. */
    private fun openCategory(answer: () -> MockResponse): NotificationsActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                "health-status" in request.path!! -> MockResponse().setBody("""{"isAlive":true}""")
                "content/localization" in request.path!! -> MockResponse().setBody("""{"messages.notification.emptyPlacholder.title":"No notifications",
                    "messages.notification.emptyPlacholder.description":"They will show here", "messages.notification.actionsMenu.delete":"Delete",
                    "messages.notification.deleteDialog.delete":"Remove", "messages.notification.deleteDialog.cancel":"Keep"}""")
                else -> answer()
            }
        }
        server.start()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val koin = GlobalContext.get()
        koin.get<Preferences>().phoneNumber = "7051234567"
        runBlocking { koin.get<LocalizationCacheUpdater>().update() } // the splash's start session loads the app's texts

        val screen = koin.get<NotificationsScreenProvider>().getScreen(NotificationsScreenProvider.Args(5L, "Bonuses", 0))
        ShadowChoreographer.setPaused(true) // frames come as the clock advances: the loading shimmer animates forever
        return Robolectric.buildActivity(NotificationsActivity::class.java, screen.getActivityIntent(app)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } // its first frame shows the screen
    }

    /** The category's first page for the signed-in number shows its two notifications. */
    @Test
    fun aNotificationCategoryOpensAndLoadsItsFirstPageForTheSignedInNumber() {
        val message = { n: Int -> """{"messageId":$n,"title":"Bonus $n","body":"Text $n","createDate":"2024-05-0${n}T10:00:00.000Z","isRead":true}""" }
        val activity = openCategory { MockResponse().setBody("""{"categoryName":"Bonuses","numberOfUnReadMessages":0,
            "page":{"content":[${message(2)},${message(1)}],"first":true,"last":true}}""") }
        val texts = { activity.composeNodes().flatMap { it.texts() } }
        repeat(100) { if ("Text 1" !in texts()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }

        val paths = generateSequence { server.takeRequest(1, TimeUnit.SECONDS)?.path }.take(8).toList()
        assertTrue(paths.toString(), "/telco/7051234567/notifications/7051234567/categories/5?page=1&size=10" in paths)
        assertTrue(texts().toString(), texts().containsAll(listOf("Bonus 1", "Text 1", "Bonus 2", "Text 2")))
    }

    /** The unread notifications shown are reported read to the server, for the signed-in number. */
    @Test
    fun theShownUnreadNotificationsAreMarkedRead() {
        val activity = openCategory { MockResponse().setBody("""{"categoryName":"Bonuses","numberOfUnReadMessages":2,"page":{"content":[
            {"messageId":7,"title":"Bonus 7","body":"Text 7","createDate":"2024-05-01T10:00:00.000Z","isRead":false}],"first":true,"last":true}}""") }
        val read = "/telco/7051234567/notifications/7051234567/read"
        val asked = mutableListOf<RecordedRequest>()
        repeat(100) { if (asked.none { it.path == read }) { Thread.sleep(100); activity.composeNodes(); /* a layout pass: the list reports what it shows */ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); asked += generateSequence { server.takeRequest(10, TimeUnit.MILLISECONDS) } } }
        assertTrue(asked.map { it.path }.toString(), asked.any { it.path == read })
        assertEquals("""{"ids":[7]}""", asked.first { it.path == read }.body.readUtf8())
    }

    /** A category answered 500 shows the app's message for a list it can't show, in the texts the app loaded from its server. */
    @Test
    fun aCategoryAnswered500ShowsTheAppsMessage() {
        val activity = openCategory { MockResponse().setResponseCode(500) }
        val texts = { activity.composeNodes().flatMap { it.texts() } }
        repeat(100) { if ("No notifications" !in texts()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }

        assertEquals(listOf("No notifications", "They will show here", "Bonuses"), texts())
    }

    /** A notification chosen for deletion asks to confirm with the dialog's delete button, which reads the delete text, not the cancel one. */
    @Test
    fun theDeleteDialogsDeleteButtonReadsRemove() {
        val activity = openCategory { MockResponse().setBody("""{"categoryName":"Bonuses","numberOfUnReadMessages":0,"page":{"content":[
            {"messageId":3,"title":"Bonus 3","body":"Text 3","createDate":"2024-05-03T10:00:00.000Z","isRead":true}],"first":true,"last":true}}""") }
        val texts = { activity.composeNodes().flatMap { it.texts() } }
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        repeat(100) { if ("Text 3" !in texts()) { Thread.sleep(100); idle() } }
        activity.composeNodes().last { n -> n.config.getOrNull(SemanticsActions.OnLongClick) != null && n.all().any { "Text 3" in it.texts() } }
            .config[SemanticsActions.OnLongClick].action!!() // a long press opens the action menu
        idle()
        val menu = activity.composeNodes().last { n -> n.children.any { it.texts() == listOf("Delete") } }
        menu.children[menu.children.indexOfFirst { it.texts() == listOf("Delete") } - 1].config[SemanticsActions.OnClick].action!!() // the icon above "Delete"
        idle()
        activity.clickText("Remove") // the button under the list in multiselect
        idle()

        assertTrue(texts().toString(), "REMOVE" in texts())
        assertFalse(texts().toString(), "KEEP" in texts())
    }
}
