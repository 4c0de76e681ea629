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
        // the page loads after the category answer, on the main looper: let it run while the requests come in
        val paths = mutableListOf<String>()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            server.takeRequest(100, TimeUnit.MILLISECONDS)?.path?.let { paths += it }
        }
        assertTrue(paths.toString(), "/telco/7051234567/notifications/7051234567/categories/5?page=1&size=10" in paths)
    }
}
