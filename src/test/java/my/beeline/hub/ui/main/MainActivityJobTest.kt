package my.beeline.hub.ui.main

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.beta.BetaService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.messenger.ui.root.MessengerFragment
import my.beeline.hub.ui.showcase.ShowcaseFragment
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

/** The root hands a signed-in user on to the main screen: its first tab shows the account, the messages tab the messenger. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class MainActivityJobTest {

    @After fun tearDown() { stopKoin() }

    @Test
    fun theMainScreenShowsItsFirstTabAndTheMessagesTabOpensTheMessenger() {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7011234567"; authToken = "token"; pin = "1234" }
        GlobalContext.get().get<BetaService>().saveEnabled(true) // the settings' messenger switch
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4") // a device has one

        val activity = Robolectric.buildActivity(MainActivity::class.java, MainScreenFactory(true).createIntent(app)).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        assertTrue(activity.visibleFragment is ShowcaseFragment)

        activity.mainActivityBinding.bottomNavigationComposeView.clickText("android.tab.messages")
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        assertEquals(MessengerFragment::class.java, activity.visibleFragment?.javaClass)
    }
}
