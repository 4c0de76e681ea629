/*
 * Exercises the app's deeplink routing end to end under the app's own test runner. `signedIn`
 * points the app at a local `MockWebServer` and stores a fake session. `open` turns a link into
 * the activity intent its handler builds, and `details` launches that activity and polls the main
 * looper until an expected text appears. Two tests drive the details link, with transactions and
 * with a server error. The others start `DeeplinkActivity` itself, signed in for a playlist link
 * and signed out for a link that is kept for later. `tearDown` stops Koin and the server after
 * each test so the next one starts from a fresh graph.
 */
package my.beeline.hub.ui.deeplink

import android.os.Looper
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.deeplink.DeeplinkHandlerResolver
import my.beeline.hub.deeplink.DeeplinkHolder
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.dynamic_feature.HitterFacade
import my.beeline.hub.hitter.HitterActivity
import my.beeline.hub.feature.root.impl.RootActivity
import my.beeline.hub.navigation.DeepLinkScreen
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.main.detailz.DetailsActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** A bee.gg deeplink opened while signed out is kept for after sign-in, and the app's start screen opens. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class DeeplinkActivityJobTest {

    /**
     * One server per test instance; its dispatcher is set in `signedIn`, and the signed-out test
     * never sends it a request.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Koin is global, so the graph must be stopped before the next test's app can start it
        // again.
        stopKoin()
        server.shutdown()
    }

    /**
     * Must run before `open` or `details` in a signed-in test, so the resolver and screens come
     * from the graph bound to this server.
     */
    private fun signedIn(answer: (String) -> String): App {
        val app = RuntimeEnvironment.getApplication() as App
        server.dispatcher = object : Dispatcher() { // an answer "500 …" is an error with that body
            // The answer sees the full path with its query, which is why the details request can
            // be matched by "/prepaid?".
            override fun dispatch(request: RecordedRequest) = answer(request.path!!).let {
                // `substring(4)` drops the "500 " marker: `500 {"message":"x"}` becomes status 500
                // with body `{"message":"x"}`; any other answer is a 200 with the answer as body.
                if (it.startsWith("500 ")) MockResponse().setResponseCode(500).setBody(it.substring(4)) else MockResponse().setBody(it)
            }
        }
        // `server.url("/")` yields the server's root with a trailing slash, used as the Telco base
        // address.
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // The same number as phone and sub-account, plus a token, is the session the screens'
        // requests run under.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7011234567"; subAccount = "7011234567"; authToken = "token" }
        return app
    }

    /** The screen the app's handler for [link] builds, as the activity intent it opens. */
    private fun open(link: String): android.content.Intent = kotlinx.coroutines.runBlocking {
        // The `!!` calls fail the test right here if no handler claims the link or the handler
        // builds no screen.
        GlobalContext.get().get<DeeplinkHandlerResolver>().resolve(link)!!.createScreen(link)!!
    }.getActivityIntent(RuntimeEnvironment.getApplication())!!

    /** The details screen as the app's details link opens it, with its texts once [shown] is among them. */
    private fun details(shown: String): List<String> {
        val intent = open("https://app.example/details")
        // Checks the routing before launching, so a wrong target fails with a clear class name,
        // not a missing text.
        assertEquals(DetailsActivity::class.java.name, intent.component?.className)

        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        // Up to 50 rounds of 100 ms: the sleep gives network threads time to answer, `idle` runs
        // what they posted to the main thread, and shown dialogs are read too because an error may
        // appear in one. Once `shown` is found, the remaining rounds do nothing.
        repeat(50) { if (shown !in texts) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); texts = details.texts() + ShadowDialog.getShownDialogs().flatMap { it.window!!.decorView.texts() } } }
        return texts
    }

    /** The details link opens the details screen with the period's transactions from the server. */
    @Test
    fun detailsLinkOpensTheTransactionHistory() {
        signedIn { path ->
            when {
                // The periods list is answered first; the details request for the listed period
                // carries a query, so it matches "/prepaid?".
                path.endsWith("/prepaid/periods") -> PERIODS
                "/prepaid?" in path -> """{"transactions":[{"categories":["FINANCE"],"title":"Top-up by card","dateTime":"2026-05-03T10:00:00","value":{"amount":500.0}},{"categories":["FINANCE"],"title":"Roaming pack","dateTime":"2026-05-04T09:00:00","value":{"amount":-900.0}}],"groups":[]}"""
                else -> "{}"
            }
        }
        // Waits for the second transaction, then checks both, so a list cut to one row still
        // fails.
        val texts = details("Roaming pack")
        // Passing the texts as the message prints what was on screen when the check fails.
        assertTrue(texts.toString(), "Top-up by card" in texts && "Roaming pack" in texts)
    }

    /** A server error on the period's details shows the server's message. */
    @Test
    fun detailsServerErrorShowsItsMessage() {
        // Same periods answer, but the period's details come back as a 500 whose JSON body carries
        // the message to show.
        signedIn { path -> if (path.endsWith("/prepaid/periods")) PERIODS else if ("/prepaid?" in path) """500 {"message":"Details are unavailable now"}""" else "{}" }
        val texts = details("Details are unavailable now")
        assertTrue(texts.toString(), "Details are unavailable now" in texts)
    }

    /** The link a showcase playlist's tap opens (`HitterMapper`), signed in: the music screen on that playlist. */
    @Test
    fun playlistLinkOpensTheMusicScreen() {
        signedIn { "{}" }
        // Stores a full sign-in (refresh token, lifetime 3600) and a PIN before
        // `AuthManager.auth()`, so the link is routed as for a signed-in user.
        GlobalContext.get().get<Preferences>().apply { auth("7011234567", "token", "refresh", 3600); pin = "1111" }
        GlobalContext.get().get<AuthManager>().auth()
        // The link reaches `DeeplinkActivity` the way the app sends it, through `DeepLinkScreen`'s
        // intent; `id=1` is the playlist id checked below.
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, DeepLinkScreen("https://bee.gg/showcase/hitter?id=1").getActivityIntent(RuntimeEnvironment.getApplication())).setup().get()
        val opened = mutableListOf<android.content.Intent>() // the main screen comes first, then the link's own
        // Each round drains every start recorded so far: `generateSequence` stops at the first
        // null `nextStartedActivity`. Polling ends once a `HitterActivity` start is seen, after at
        // most 100 rounds.
        repeat(100) { if (opened.none { it.component?.className == HitterActivity::class.java.name }) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); opened += generateSequence { shadowOf(activity).nextStartedActivity } } }
        // `single` also demands exactly one music-screen start; its playlist extra must be the
        // link's "1".
        assertEquals("1", opened.single { it.component?.className == HitterActivity::class.java.name }.getStringExtra(HitterFacade.PARAM_PLAYLIST_ID))
    }

    /**
     * No `signedIn` call, so no token is stored and the link is handled as for a signed-out user.
     */
    @Test
    fun signedOutDeeplinkIsKeptAndStartScreenOpens() {
        val app = RuntimeEnvironment.getApplication()
        val link = "https://bee.gg/balance"
        val intent = DeepLinkScreen(link).getActivityIntent(app)
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get()
        // `peek` does not consume the start, so the next line still reads the same first start.
        repeat(100) { if (shadowOf(activity).peekNextStartedActivity() == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(RootActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // `popDeeplink` hands back the kept link; a mismatch or null means it was lost or altered.
        assertEquals(link, GlobalContext.get().get<DeeplinkHolder>().popDeeplink())
    }

    private companion object {
        /**
         * One period, so the details screen has exactly one period to request transactions for.
         */
        const val PERIODS = """{"periods":[{"title":"May","from":"01.05.2026","to":"31.05.2026"}]}"""
    }
}
