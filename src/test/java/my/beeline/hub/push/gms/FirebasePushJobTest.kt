package my.beeline.hub.push.gms

import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.feature.root.impl.RootDeeplink
import my.beeline.hub.push.PushActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J25: a data push the app's messaging service receives posts its notification, and the notification's tap hands
 * its deeplink to the root screen. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class FirebasePushJobTest {

    @After fun tearDown() { stopKoin() }

    @Test
    fun aReceivedPushPostsItsNotificationWhoseTapOpensTheLink() {
        val app = ApplicationProvider.getApplicationContext<App>()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java) // the manifest's Firebase start, which the host does not run
        val data = Bundle().apply {
            putString("title", "Bonus"); putString("body", "Your bonus is here")
            putString("deepLink", "https://bee.gg/bonus"); putString("messageId", "m1")
        }
        Robolectric.buildService(FirebasePushMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bonus", shadowOf(notification).contentTitle)
        val tap = shadowOf(notification.contentIntent).savedIntent
        val push = Robolectric.buildActivity(PushActivity::class.java, tap).setup().get()
        val deeplink = shadowOf(push).nextStartedActivity.getParcelableExtra<RootDeeplink.External>("deeplink")!!
        assertTrue(deeplink.url, deeplink.url.startsWith("https://bee.gg/bonus"))
    }
}
