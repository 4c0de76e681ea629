/*
 * Hosts ShowcaseFragment in a plain activity, with every environment's URL pointing at one
 * MockWebServer. The dispatcher answers the showcase, the catalogue and the partner-consent calls
 * by path and method, logging each one. The test taps through the Compose tree: "All services",
 * then "Kino", then the sheet's button. It then reads the router's pending Forward commands to see
 * which page opened. idleUntil paces every step, because the answers arrive off the main thread. A
 * second pass checks that an accepted agreement is not fetched again.
 */
package serviceagreement

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.devicedata.ReflectiveFragmentScreen
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.all
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.showcase.ShowcaseFragment
import navigation4.Forward
import navigation4.Router
import navigation4.ViewUriScreen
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
import showcase.DefaultShowcaseComponent
import java.util.concurrent.CopyOnWriteArrayList

/** On the showcase tab (all services, then the catalogue) a partner service whose agreement is not yet given opens the agreement sheet;
 * once it is accepted the agreement is posted and the partner's page opens. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class PartnerServiceAgreementJobTest {
    private val server = MockWebServer()
    /**
     * Written from the server's threads and read on the test thread, hence a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @After fun tearDown() { stopKoin(); server.shutdown() }

    /**
     * Sleeps 20 ms and drains the main looper until the condition holds or 10 s pass. It returns
     * quietly on timeout, so the assertions that follow do the failing.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A service tile: only its icon takes the tap, the title stands beside it. */
    private fun ShowcaseFragment.clickTile(title: String) = requireView().composeNodes().last { tile -> tile.children.any { title in it.texts() } }
        .all().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aPartnerServiceWithoutAgreementOpensAfterItIsAccepted() {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += "${request.method} $path"
                return MockResponse().setBody(when {
                    // These branches are tested in order. "/services/group-category" does not end
                    // with "/services", so the two service lists never collide.
                    path.endsWith("/categories") -> """{"showcaseCategories":[{"id":"SERVICES"}]}"""
                    path.endsWith("/services") -> """{"services":[{"id":"all","serviceName":"All services","iconUrl":"https://partner.example/all.png",
                        "linkService":"catalog","eventName":"all","typeService":"BROWSER","categoryId":"ALL"}]}"""
                    path.endsWith("/services/group-category") -> """{"services":[{"id":"catalog.groupcategory.android","name":"All","services":[
                        {"id":"kino","serviceName":"Kino","linkService":"https://partner.example/kino","typeService":"BROWSER","eventName":"kino","isPartnerService":true}]}]}"""
                    // The POST goes to a path under the same prefix, but the method check sends it
                    // on to the POST branch. The GET answer has active false, meaning the
                    // agreement is not yet given.
                    path.startsWith("/mb-backend/api/v1/partner-consent/agreement/") && request.method == "GET" ->
                        """{"id":1,"serviceId":"kino","account":"7001234567","active":false}"""
                    path.startsWith("/mb-backend/api/v1/partner-consent/agreement?") ->
                        """{"id":"kino","consentText":"Kino receives your number","partnerIcon":"https://partner.example/icon.png","consentDocument":"https://partner.example/terms","documentUpdateDate":"2026-01-01"}"""
                    // Anything else gets an empty JSON array.
                    request.method == "POST" -> "{}"
                    else -> "[]"
                })
            }
        }
        val url = server.url("/").toString()
        // The same server URL is saved for these environments too, so their calls also reach the
        // dispatcher.
        listOf(Environment.MainSite, Environment.DorteDor, Environment.TorlaNix).forEach { AndroidEnvironmentPreferences(app).saveUrl(it, url) }
        app.reloadWithEnvironment(Environment.Telco, url)
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7001234567"; subAccount = "7001234567" }
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4")

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // ReflectiveFragmentScreen builds the tab through the activity's fragment factory, and
        // commitNow attaches it before the looper is drained.
        val tab = ReflectiveFragmentScreen().createFragment(activity.supportFragmentManager.fragmentFactory) as ShowcaseFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab's component is read directly so the test can wait on its catalogue state and
        // later take the sheet's button text from it.
        val showcase = tab.lazyState.value as DefaultShowcaseComponent
        idleUntil { showcase.servicesCatalog.state.value.services != null && tab.requireView().composeNodes().any { "All services" in it.texts() } }

        // The services block's "all services" opens the catalogue over the tab; the partner service is tapped there.
        tab.clickTile("All services")
        idleUntil { tab.requireView().composeNodes().any { "Kino" in it.texts() } }
        tab.clickTile("Kino")
        idleUntil { tab.childFragmentManager.fragments.any { it is PartnerServiceAgreementDialog } }
        // single() also checks that the sheet is the tab's only child fragment.
        val sheet = tab.childFragmentManager.fragments.single() as PartnerServiceAgreementDialog
        val sheetView = sheet.requireDialog().window!!.decorView
        idleUntil { sheetView.composeNodes().any { "Kino receives your number" in it.texts() } }
        assertTrue(sheetView.composeNodes().any { "Kino receives your number" in it.texts() })
        // Nothing may be posted before the agreement is accepted.
        assertTrue(requests.none { it.startsWith("POST") })

        // The button is found by the text the agreement state gives it, so the test follows
        // whatever wording that state holds.
        sheetView.clickText(showcase.serviceAgreement.state.value!!.agreementButtonText)
        val router = GlobalContext.get().get<Router>()
        // Reads the screens of the Forward commands queued in the router's holder.
        val opened = { router.holder.pendingCommands.flatMap { it.toList() }.filterIsInstance<Forward>().map { it.screen } }
        // Waits until a forward is queued and the sheet has left the tab's child fragments.
        idleUntil { opened().isNotEmpty() && tab.childFragmentManager.fragments.isEmpty() }

        // The acceptance is posted under the account, with the service id as a query parameter.
        assertTrue(requests.toString(), "POST /mb-backend/api/v1/partner-consent/agreement/7001234567?id=kino" in requests)
        // The sheet closed itself: the partner's page opens, and no terms page (that is for a back or swipe).
        assertEquals(listOf(Uri.parse("https://partner.example/kino")), opened().map { (it as ViewUriScreen).uri })
        assertTrue(tab.childFragmentManager.fragments.isEmpty())

        // Accepted once, the service opens straight away on the next tap, without asking the server again.
        router.holder.pendingCommands.clear()
        tab.clickTile("All services")
        idleUntil { tab.requireView().composeNodes().any { "Kino" in it.texts() } }
        tab.clickTile("Kino")
        idleUntil { opened().isNotEmpty() }
        assertEquals(listOf(Uri.parse("https://partner.example/kino")), opened().map { (it as ViewUriScreen).uri })
        // Still exactly one GET of the agreement state: the second tap opened the page without
        // asking again.
        assertEquals(1, requests.count { it.startsWith("GET /mb-backend/api/v1/partner-consent/agreement/") })
    }
}
