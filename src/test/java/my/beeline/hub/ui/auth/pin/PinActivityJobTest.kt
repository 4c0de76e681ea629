package my.beeline.hub.ui.auth.pin

import my.beeline.hub.app.clickText
import android.os.Looper
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.ui.auth.pin.di.PinScreenArgs
import my.beeline.hub.ui.auth.pin.domain.PinType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J05: PIN creation (as `Screens.pin(PinType.CREATE)` opens it after sign-in) takes four digits on the keypad and opens the confirmation step with them. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class PinActivityJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun fourDigitsOpenConfirmation() {
        val app = RuntimeEnvironment.getApplication()
        val intent = PinActivity.getIntent(app, PinScreenArgs(PinType.CREATE))
        val activity = Robolectric.buildActivity(PinActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        for (digit in listOf("1", "2", "3", "4")) {
            activity.clickText(digit)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PinActivity::class.java.name, next.component?.className)
        val args = next.getParcelableExtra("args", PinScreenArgs::class.java)!!
        assertEquals(PinType.CONFIRM, args.type)
        assertEquals("1234", args.value)
    }
}
