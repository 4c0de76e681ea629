package my.beeline.hub.ui.deeplink

import android.os.Looper
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.deeplink.DeeplinkHolder
import my.beeline.hub.feature.root.impl.RootActivity
import my.beeline.hub.navigation.DeepLinkScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J43: a bee.gg deeplink opened while signed out is kept for after sign-in, and the app's start screen opens. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class DeeplinkActivityJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signedOutDeeplinkIsKeptAndStartScreenOpens() {
        val app = RuntimeEnvironment.getApplication()
        val link = "https://bee.gg/balance"
        val intent = DeepLinkScreen(link).getActivityIntent(app)
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get()
        repeat(30) { if (shadowOf(activity).peekNextStartedActivity() == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(RootActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(link, GlobalContext.get().get<DeeplinkHolder>().popDeeplink())
    }
}
