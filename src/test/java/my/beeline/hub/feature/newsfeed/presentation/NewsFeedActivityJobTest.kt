/*
 * Runs the news feed activity against a MockWebServer that stands in for the partners host. The
 * first test checks that the opening request asks for page 1 of the public news path. The second
 * serves one article and waits for its source name to appear in the Compose tree. It then clicks
 * that name and checks that the web view activity starts with the article's link in its arguments.
 */
package my.beeline.hub.feature.newsfeed.presentation

import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import app.endpoint.Environment2
import app.environment.EnvironmentUrlStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.composeRoot
import my.beeline.hub.app.texts
import my.beeline.hub.feature.newsfeed.domain.NewsFeedWebViewArgs

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class NewsFeedActivityJobTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun feedAsksServerForFirstPage() {
        // Two empty pages are queued so a second request is answered too; only the first request
        // is inspected below.
        repeat(2) {
            server.enqueue(MockResponse().setBody("""{"pageNumber":1,"pageSize":5,"totalPages":1,"content":[]}"""))
        }
        // the partners host, as the dev panel saves it (read when the feed's Retrofit is first made)
        EnvironmentUrlStore(ApplicationProvider.getApplicationContext<App>()).save(Environment2.PartnersEnvironment.instance, server.url("/").toString())
        ShadowChoreographer.setPaused(true) // frames only when the test's clock moves: the feed's shimmer animates forever
        Robolectric.buildActivity(NewsFeedActivity::class.java).setup()
        // Advancing the paused clock 500 ms lets the activity's posted work begin the first load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Returns null if nothing arrives within 10 s, which assertNotNull then reports.
        val request = server.takeRequest(10, TimeUnit.SECONDS)
        assertNotNull(request)
        // encodedPath leaves out the query, so the page number is checked separately.
        assertEquals("/api/v1/public/news", request!!.requestUrl!!.encodedPath)
        assertEquals("1", request.requestUrl!!.queryParameter("pageNumber"))
    }

    /** An article's source chip opens its page through navigation4's router, which the feed's activity binds (BaseActivity2). */
    @Test
    fun articleOpensItsPage() {
        val article = """{"dateTime":"2026-12-01T10:00:00","title":"Roaming news","content":"c","linkUrl":"https://news.example/1",""" +
            """"resourceName":"News source","categoryName":"k","categoryBackgroundColor":"#FFFFFF","categoryFontColor":"#000000"}"""
        // Page 1 holds the single article; the empty page 2 answers a later request for the next
        // page.
        server.enqueue(MockResponse().setBody("""{"pageNumber":1,"pageSize":5,"totalPages":1,"content":[$article]}"""))
        server.enqueue(MockResponse().setBody("""{"pageNumber":2,"pageSize":5,"totalPages":1,"content":[]}"""))
        EnvironmentUrlStore(ApplicationProvider.getApplicationContext<App>()).save(Environment2.PartnersEnvironment.instance, server.url("/").toString())
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(NewsFeedActivity::class.java).setup().get()
        // Waits only for the first request and discards it; the UI is then polled for the result.
        server.takeRequest(10, TimeUnit.SECONDS)
        repeat(50) { // the page arrives on a background thread
            // Each round looks for a Compose root and any node whose texts include the source
            // name. A missing root gives null, which != true counts as not yet. Otherwise the
            // round sleeps 200 ms and advances the looper 200 ms, for at most 50 rounds.
            if (activity.window.decorView.composeRoot()?.let { activity.composeNodes().any { "News source" in it.texts() } } != true) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        }
        activity.clickText("News source")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame lifts the layout pass's barrier before the router's post
        // The start intent Robolectric recorded for the click; reading it consumes it.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewsFeedWebViewActivity::class.java.name, next.component!!.className)
        // The arguments travel as a parcelable under EXTRA_ARGS, and their url must equal the
        // article's linkUrl.
        assertEquals("https://news.example/1", next.getParcelableExtra<NewsFeedWebViewArgs>("EXTRA_ARGS")!!.url)
    }
}
