package my.beeline.hub.ui.web

import android.os.Looper
import android.webkit.WebView
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web screen (as `Screens.webView` opens it) loads a page of a trusted site into its WebView. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class WebActivityJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loadsTrustedPage() {
        val app = RuntimeEnvironment.getApplication()
        val intent = WebActivity.createIntent(app, "Offer", "https://site-one.example/offer")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        // The page opens after the customer-info and cookie caches are refreshed.
        repeat(100) { if (shadowOf(webView).lastLoadedUrl == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("https://site-one.example/offer", shadowOf(webView).lastLoadedUrl)
    }
}
