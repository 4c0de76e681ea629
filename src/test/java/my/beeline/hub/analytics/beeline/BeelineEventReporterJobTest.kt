/*
 * Robolectric tests under AppTestRunner that start the real App and its Koin graph, drive a
 * screen, then poll the Koin-provided EventDao until an expected event name is stored. The second
 * test also points the app at a MockWebServer answering "{}" and fills the preferences with a
 * signed-in account. It then calls the uploader directly and checks that every stored name appears
 * in the request sent to the account's events path.
 */
package my.beeline.hub.analytics.beeline

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import my.beeline.hub.R
import my.beeline.hub.analytics.beeline.db.EventDao
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.ui.main.MainScreenFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import sync.upload.PendingUploader
import my.beeline.hub.navigation.SebUsersScreen
import my.beeline.hub.ui.seb.users.SebUsersActivity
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

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class BeelineEventReporterJobTest {

    @After
    fun tearDown() {
        // Each test's App starts Koin; stopping it lets the next test's application start Koin
        // again.
        stopKoin()
    }

    @Test
    fun aClickEventIsQueuedInTheAppsAnalyticsStoreForUpload() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(SebUsersActivity::class.java, SebUsersScreen().getActivityIntent(app)).setup().get()
        // Idling the main looper lets the work posted during setup finish before the click.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.details_tv)!!.performClick()
        val dao = GlobalContext.get().get<EventDao>()
        // The event is not in the store right after the click, so this polls up to 100 times at
        // 100 ms intervals (about 10 s), reading on Dispatchers.IO each time. If the name never
        // appears, first throws NoSuchElementException.
        val names = (1..100).asSequence().map { Thread.sleep(100); runBlocking(Dispatchers.IO) { dao.getEventData().map { it.name } } }.first { "seb_mygroup_open_more_info" in it }
        assertTrue(names.toString(), "seb_mygroup_open_more_info" in names)
    }

    /** The main screen's start raises `in_app_update_failure` (the update check fails on this host) with the
     * exception as its value: it is stored like any event, and the uploader (the app's analytics worker) sends it. */
    @Test
    fun theMainScreensStartEventsAreStoredAndUploaded() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val server = MockWebServer().apply { dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setBody("{}") } }
        // Points Telco at the mock server and restarts the app so its clients are built with that
        // URL.
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // Phone number and subAccount, both 7011234567, become the two path segments of the upload
        // URL matched below.
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7011234567"; subAccount = "7011234567"; authToken = "token"; pin = "1234" }
        // Gives the device an id, which Robolectric's host lacks.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4")
        Robolectric.buildActivity(MainActivity::class.java, MainScreenFactory(true).createIntent(app)).setup()
        val looper = shadowOf(Looper.getMainLooper())
        // Runs at most 200 queued main-looper tasks one at a time, skipping the rest of the loop
        // once the looper is idle.
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }

        val dao = GlobalContext.get().get<EventDao>()
        val names = (1..100).asSequence().map { Thread.sleep(100); repeat(200) { if (!looper.isIdle) looper.runOneTask() }; runBlocking(Dispatchers.IO) { dao.getEventData().map { it.name } } }
            .first { "in_app_update_failure" in it }
        // sendPending is called directly on Dispatchers.IO instead of waiting for scheduled work,
        // and it must report Success.
        assertEquals(PendingUploader.UploadResult.Success, runBlocking(Dispatchers.IO) { GlobalContext.get().get<PendingUploader>().sendPending() })
        // takeRequest returns null after 1 s without a request, which ends the generated sequence,
        // so a missing upload makes first throw NoSuchElementException.
        val sent = generateSequence { server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS) }
            .first { it.path == "/api/v1/7011234567/accounts/7011234567/analytics/events" }.body.readUtf8()
        // Each polled name must appear quoted in the uploaded body; for example,
        // in_app_update_failure must appear as "in_app_update_failure".
        assertTrue(sent, names.all { "\"$it\"" in sent })
        server.shutdown()
    }
}
