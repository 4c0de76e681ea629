package my.beeline.hub.menu.chat.ui.notifications

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.messenger.api.NotificationsScreenProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

/** J25: a notification category opened as the messages tab opens it asks the server for its first page for the signed-in number. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class NotificationsActivityJobTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun aNotificationCategoryOpensAndLoadsItsFirstPageForTheSignedInNumber() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"categoryName":"Bonuses","numberOfUnReadMessages":0,"page":{"content":[],"first":true,"last":true}}""")
        }
        server.start()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val koin = GlobalContext.get()
        koin.get<Preferences>().phoneNumber = "7051234567"

        val screen = koin.get<NotificationsScreenProvider>().getScreen(NotificationsScreenProvider.Args(5L, "Bonuses", 0))
        Robolectric.buildActivity(NotificationsActivity::class.java, screen.getActivityIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val paths = generateSequence { server.takeRequest(5, TimeUnit.SECONDS)?.path }.take(5).toList()
        assertTrue(paths.toString(), "/telco/7051234567/notifications/7051234567/categories/5?page=1&size=10" in paths)
    }
}
