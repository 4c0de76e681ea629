package my.beeline.hub.push.gms

import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import android.provider.Settings
import java.time.Duration
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.root.impl.RootActivity
import my.beeline.hub.ui.main.MainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowChoreographer
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.push.PushActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A data push the app's messaging service receives posts its notification, and the notification's tap hands
 * its deeplink to the root screen. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class FirebasePushJobTest {

    @After fun tearDown() { stopKoin() }

    /** The manifest's Firebase start, which the host does not run, with the binder of the sessions service it binds:
     * the host hands none in on its own, and the sessions client's send then fails on a Firebase thread, where
     * Crashlytics, finding no default handler in a JVM, ends the process (exit 1). */
    private fun startFirebase(app: App) {
        val sessions = ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService")
        @Suppress("UNCHECKED_CAST") val service = Class.forName(sessions.className) as Class<Service>
        shadowOf(app).setComponentNameAndServiceForBindService(sessions,
            Robolectric.buildService(service).create().get().onBind(Intent().setComponent(sessions)))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    /** A bonus push shows its own notification, whose tap opens the bonus screen with the push's title. */
    @Test
    fun aBonusPushShowsItsNotificationWhoseTapOpensTheBonusScreen() {
        val opened = tapPush("Bonus", "https://bee.gg/bonus", echo) { BONUS in it.map { it.component?.className } }
        val bonus = opened.single { it.component?.className == BONUS }
        assertEquals(listOf("success", "Bonus"), listOf(bonus.getStringExtra("INTENT_STATUS"), bonus.getStringExtra("INTENT_TITLE")))
    }

    /** A push's bee.gg link, tapped, goes to the root screen, which asks the link service for the app's path to it
     * and opens that screen (settings) over the main one. */
    @Test
    fun aPushTapOpensTheScreenOfItsLink() {
        val opened = tapPush("Settings", "https://bee.gg/settings", echo) { SETTINGS in it.map { it.component?.className } }
        assertEquals(setOf(MainActivity::class.java.name, SETTINGS), opened.map { it.component?.className }.toSet())
    }

    /** When the link service fails (500), the tapped link is offered to the phone's browsers (this app left out). */
    @Test
    fun aLinkTheServiceCannotResolveIsOfferedToTheBrowser() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val browser = ComponentName("org.browser.example", "org.browser.example.Browser")
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https") }) }
        val chooser = { it: Intent -> it.action == Intent.ACTION_CHOOSER }
        val opened = tapPush("Settings", "https://bee.gg/settings", { MockResponse().setResponseCode(500) }) { it.any(chooser) }
        @Suppress("DEPRECATION") val offered = opened.single(chooser).getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { it as Intent }
        assertEquals(listOf("org.browser.example"), offered.map { it.`package` })
        assertTrue(offered[0].dataString, offered[0].dataString!!.startsWith("https://bee.gg/settings?")) // with the push's own fields
    }

    /** The link service echoing a posted bee.gg link as the app's own link to it. */
    private val echo = { request: RecordedRequest -> MockResponse().setBody(JSONObject().put("deeplinkPath",
        JSONObject(request.body.readUtf8()).getString("url").replace("https://bee.gg/", "https://links.example/")).toString()) }

    /** A signed-in user's push titled [title] linking to [link], received and its notification tapped: the activities the
     * root screen starts (with the link service answering [linkService]) until [done] holds or some 15 s have passed. */
    private fun tapPush(title: String, link: String, linkService: (RecordedRequest) -> MockResponse, done: (List<Intent>) -> Boolean): List<Intent> {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                "health-status" in request.path!! -> MockResponse().setBody("""{"isAlive":true}""")
                request.path == "/branch/deeplink-path" -> linkService(request)
                else -> MockResponse().setBody("{}")
            }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        startFirebase(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { appLanguage = "en"; auth("7051234567", "token", "refresh", 3600); pin = "1111" }
        GlobalContext.get().get<AuthManager>().auth()
        val data = Bundle().apply { putString("title", title); putString("body", "Open it"); putString("deepLink", link); putString("messageId", "m1") }
        Robolectric.buildService(FirebasePushMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        shadowOf(Looper.getMainLooper()).idle()
        // the push's own notification (a slow host may still show one that the app posted before)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { shadowOf(it).contentTitle == title }
        val tap = shadowOf(notification.contentIntent).savedIntent
        val root = shadowOf(Robolectric.buildActivity(PushActivity::class.java, tap).setup().get()).nextStartedActivity

        ShadowChoreographer.setPaused(true) // the splash spinner animates forever
        val activity = Robolectric.buildActivity(RootActivity::class.java, root).setup().get()
        val opened = mutableListOf<Intent>()
        repeat(50) { if (!done(opened)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(200)
            opened += generateSequence { shadowOf(activity).nextStartedActivity } } }
        ShadowChoreographer.setPaused(false)
        server.shutdown()
        return opened
    }

    private companion object { const val SETTINGS = "my.beeline.hub.settings.SettingsActivity"; const val BONUS = "my.beeline.hub.ui.bonus.BonusActivity" }
}
