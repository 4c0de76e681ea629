package my.beeline.hub.ui.auth.pin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
            val root = composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode
            clickable(root, digit)!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PinActivity::class.java.name, next.component?.className)
        val args = next.getParcelableExtra("args", PinScreenArgs::class.java)!!
        assertEquals(PinType.CONFIRM, args.type)
        assertEquals("1234", args.value)
    }

    // The keypad is Compose: its keys are found and clicked through the window's semantics tree.
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { clickable(it, text) }
}
