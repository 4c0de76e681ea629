/*
 * Starts the maps activity inside the full App under the project's test runner and inspects the
 * web view of the single MapsFragment it hosts. One test checks the address it loads, and the
 * other checks that a phone link is handed to another app instead of being loaded inside the web
 * view. Koin is stopped after each test so the next App setup begins with no global context.
 */
package my.beeline.hub.ui.main.info.maps

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.navigation.MapsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MapsActivityJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMapsScreenLoadsTheOfficesPageForTheMobileService() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // setup() takes the activity through create, start and resume; idling lets the fragment
        // issue its page load.
        val activity = Robolectric.buildActivity(MapsActivity::class.java, MapsScreen().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MapsFragment>().single()
        // lastLoadedUrl is the address the shadow web view recorded from its most recent loadUrl
        // call.
        val url = shadowOf(fragment.mBinding.webView).lastLoadedUrl
        // The URL doubles as the failure message, so a mismatch shows what was actually loaded.
        assertTrue(url, url.contains("/offices?service=mobile&isFrame=true&utm_source=app"))
    }

    @Test
    fun aPhoneLinkOnTheOfficesPageOpensOutsideTheWebView() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(MapsActivity::class.java, MapsScreen().getActivityIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.supportFragmentManager.fragments.filterIsInstance<MapsFragment>().single().mBinding.webView
        val phone = Uri.parse("tel:+77001234567")
        // A minimal request describing a user gesture on the phone link in the main frame, without
        // redirect, as the web view client would receive it.
        val tap = object : WebResourceRequest {
            override fun getUrl() = phone
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        // Returning true means the web view does not load the link itself.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, tap))
        // nextStartedActivity takes the intent the activity started; it must be a view intent
        // carrying the same phone URI.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(phone, opened.data)
    }
}
