package my.beeline.hub.ui.stories.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.StoryScreen
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** J26: a story category opened as `StoryScreen` does (a dashboard story, a stories link) is asked for and shown. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class StoryActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun storyCategoryIsLoadedAndShown() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.enqueue(MockResponse().setBody("""{"storyCategory":{"id":"promo","type":"promo","name":"Promo","nameColor":"#FFFFFF",
            "stories":[{"id":"s1","backgroundImageUrl":"","foregroundImageUrl":"","actions":[{"name":"Connect","value":"CONNECT","url":""}]}]}}"""))
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        ShadowChoreographer.setPaused(true) // the story progress bar animates for as long as the story shows

        val intent = StoryScreen(storyCategoryId = "promo").getActivityIntent(app)
        val activity = Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/content/stories/categories/promo", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.window.decorView).toString(), "Connect" in texts(activity.window.decorView))
    }

    private fun texts(v: View): List<String> = ((v as? TextView)?.takeIf { it.isShown }?.let { listOf(it.text.toString()) } ?: emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
