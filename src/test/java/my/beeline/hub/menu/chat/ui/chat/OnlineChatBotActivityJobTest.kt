package my.beeline.hub.menu.chat.ui.chat

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class OnlineChatBotActivityJobTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun theSupportChatAsksForItsAccessTokenAndLeavesTheLoadingState() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setBody("""{"success":true,"message":"","accessToken":"tok"}"""))
        server.start()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().phoneNumber = "7051234567"

        val screen = GlobalContext.get().get<OnlineChatBotScreenProvider>().getScreen(OnlineChatBotScreenProvider.Args(null))
        val activity = Robolectric.buildActivity(OnlineChatBotActivity::class.java, screen.getActivityIntent(app)).setup().get()
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        // the answer comes back on another thread: let the main looper run until the loading state ends
        repeat(50) {
            if (activity.findViewById<View>(R.id.progressLayout)!!.visibility != View.GONE) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }

        assertTrue(request.path, request.path!!.startsWith("/web/get_access_token?account=7051234567&lang=ru"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressLayout)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorLayout)!!.visibility)
    }
}
