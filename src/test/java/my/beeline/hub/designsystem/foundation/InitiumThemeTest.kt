/*
 * Composes an InitiumCellItem inside InitiumTheme in a Robolectric ComponentActivity, finds it
 * through the semantics tree, and invokes its click action. This shows the themed row composes,
 * and that onClick is reached through semantics rather than through a simulated touch.
 */
package my.beeline.hub.designsystem.foundation

import my.beeline.hub.app.composeNodes
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import my.beeline.hub.designsystem.component.cell.InitiumCellItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InitiumThemeTest {

    @Test
    fun aClickableRowUnderTheAppThemeComposesAndReportsItsClick() {
        var clicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val composeView = ComposeView(activity).apply {
            setContent { InitiumTheme { InitiumCellItem(title = "Balance", onClick = { clicks++ }) } }
        }
        activity.setContentView(composeView)
        // Idling the main looper lets the composition run before its nodes are read.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = activity.composeNodes()
        // single fails unless exactly one node exposes OnClick. Its action is invoked directly.
        nodes.single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, clicks)
    }
}
