package my.beeline.hub.ui.stories.ui

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.allViews
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.StoryScreen
import my.beeline.hub.ui.borrowmoney.shown
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.stories.custom.StoriesProgressView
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

/** A story category opened as `StoryScreen` does (a dashboard story, a stories link) is asked for and shown;
 * its order button opens the story offer's order; closing hands the category back. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class StoryActivityJobTest {
    private val server = MockWebServer()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    @Test
    fun storyCategoryIsLoadedAndShown() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val story = """{"storyCategory":{"id":"promo","type":"promo","name":"Promo","nameColor":"#FFFFFF",
            "stories":[{"id":"s1","backgroundImageUrl":"","foregroundImageUrl":"","actions":[{"name":"Connect","value":"CONNECT","url":"","buttonStyle":"default"}]}]}}"""
        // the story's analytics posts go to the same server, in no fixed order with the order's
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.endsWith("/promo") -> story
                request.path!!.endsWith("/orders") -> """{"orderId":8,"allowed":true,"title":"Connect pack?","actions":[]}"""
                else -> "{}"
            })
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())

        val intent = StoryScreen(storyCategoryId = "promo").getActivityIntent(app)
        val activity = Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/content/stories/categories/promo", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // the answer is read on a background thread: the screen shows it once that thread hands it back
        repeat(100) { if (activity.fragment.binding.content.visibility != View.VISIBLE) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        val pager = activity.fragment.binding.storyListViewPager
        assertEquals(View.VISIBLE, activity.fragment.binding.content.visibility)
        assertEquals(1, pager.adapter!!.itemCount)
        assertEquals("Promo", activity.fragment.adapter.categories.single().storyTitle)
        // the story's button, styled "default", shows
        var connect: View? = null
        repeat(50) { if (connect == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); connect = activity.window.decorView.allViews().lastOrNull { (it as? android.widget.TextView)?.text?.toString() == "Connect" } } }
        assertTrue(connect != null)
        // tapping it opens the order dialog, which creates the order for the story's offer
        connect!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialogIntent = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDialogActivity::class.java.name, dialogIntent.component!!.className)
        val dialog = Robolectric.buildActivity(OrderDialogActivity::class.java, dialogIntent).setup().get()
        assertTrue(dialog.shown("Connect pack?") != null)
        val created = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.first { it.path!!.endsWith("/orders") }
        assertTrue(created.body.readUtf8().contains("\"offerId\":\"s1\""))
        activity.finish() // closing hands the category shown back to the caller
        assertEquals("promo", shadowOf(activity).resultIntent.getStringExtra("STORY_CATEGORY_ID"))
    }

    /** By category type: the dashboard's categories are shown, one sent with an empty colour in the default colour. */
    @Test
    fun dashboardCategoryWithAnEmptyColourIsShown() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply {
            subAccount = "0123456789" // a home-internet account reads the dashboard's categories
            dashboard = Gson().fromJson("""{"storiesCategories":[{"id":"promo","type":"promo","name":"Promo","nameColor":"",
                "stories":[{"id":"s1","backgroundImageUrl":"","foregroundImageUrl":""}]}]}""", DashboardResponse::class.java)
        }

        val intent = StoryScreen(storyCategoryType = "promo").getActivityIntent(app)
        val activity = Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()
        repeat(50) { if (activity.fragment.binding.content.visibility != View.VISIBLE) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(View.VISIBLE, activity.fragment.binding.content.visibility)
        assertEquals("Promo", activity.fragment.adapter.categories.single().storyTitle)
    }

    /** A finger moved more than ten pixels before it lifts drags: on the right half it skips no story. */
    @Test
    fun aDragIsNotTakenForATap() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val story = { id: String -> """{"id":"$id","backgroundImageUrl":"","foregroundImageUrl":""}""" }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if (!request.path!!.endsWith("/promo")) "{}"
                else """{"storyCategory":{"id":"promo","type":"promo","name":"Promo","stories":[${story("s1")},${story("s2")}]}}""")
        }
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        val activity = Robolectric.buildActivity(StoryActivity::class.java, StoryScreen(storyCategoryId = "promo").getActivityIntent(app)).setup().get()
        var progress: StoriesProgressView? = null
        repeat(100) { if (progress == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); progress = activity.fragment.binding.storyListViewPager.findViewWithTag("progressview:0") } }
        val shown = progress!!.currentIndex

        val x = activity.resources.displayMetrics.widthPixels - 10f
        activity.fragment.onDragStarted(x, 100f)
        activity.fragment.onDragMoved(x, 150f)
        activity.fragment.onDragReleased()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, progress!!.currentIndex)
    }
}
