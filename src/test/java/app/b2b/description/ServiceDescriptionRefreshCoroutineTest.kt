/*
 * Composes a modal bottom sheet driven by the app's ModalSheetState, which opens expanded with the
 * half-expanded state skipped. It then runs refreshServiceDescription in the composition's
 * coroutine scope and checks that the sheet ends hidden. The main looper is paused under
 * Robolectric, so each step is moved forward by idling it.
 */
package app.b2b.description

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.popup.ModalSheetState
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceDescriptionRefreshCoroutineTest {

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun theHideButtonHidesTheOpenSheet() {
        // Both are lateinit because they are only assigned inside setContent, which runs during
        // composition.
        lateinit var sheetState: ModalSheetState
        lateinit var scope: CoroutineScope
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                sheetState = rememberModalSheetState(ModalSheetValue.Expanded, skipHalfExpanded = true)
                // Sheet animations need the frame clock that a composition's scope carries, so a
                // scope from outside composition would not drive them.
                scope = rememberCoroutineScope()
                ModalBottomSheetLayout(
                    sheetContent = { Box(Modifier.fillMaxWidth().height(200.dp)) },
                    sheetState = sheetState.state,
                ) {}
            }
        })
        // Runs the pending composition so that sheetState and scope are set before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ModalSheetValue.Expanded, sheetState.currentValue)

        scope.launch { refreshServiceDescription(sheetState) }
        // Advancing the looper clock by two seconds lets the hide animation frames run to their
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(ModalSheetValue.Hidden, sheetState.currentValue)
    }
}
