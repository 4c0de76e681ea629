package my.beeline.hub.feature.pin.feature.create.root

import android.os.Looper
import app.pin.create.ScreenProvider
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.data.preferences.Preferences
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** PIN creation (newer flow): the create-PIN root as the MNP token step opens it (`ScreenProvider.getScreen()`); a PIN typed twice is stored and the flow ends. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class CreatePinRootActivityJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pinTypedTwiceIsStored() {
        ShadowChoreographer.setPaused(true) // frames only when the test's clock moves: the loading overlay animates forever
        val app = RuntimeEnvironment.getApplication()
        val screen = GlobalContext.get().get<ScreenProvider>().getScreen()
        val activity = Robolectric.buildActivity(CreatePinRootActivity::class.java, screen.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        repeat(2) {
            for (digit in listOf("1", "2", "3", "4")) {
                activity.clickText(digit)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }

        assertEquals("1234", GlobalContext.get().get<Preferences>().pin)
        // The post-PIN requests run off the main thread before the root hands on its destination.
        repeat(100) { if (!activity.isFinishing) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        assertTrue(activity.isFinishing)
    }
}
