/*
 * Turns the sheet state into a rounding factor from 0 to 1. A LaunchedEffect reads the listener
 * through snapshotFlow and writes the factor into factorState. animateDpAsState then eases the
 * radius toward the factor times the default top rounding, and the radius is applied to the top
 * corners only.
 */
package my.beeline.hub.designsystem.component.bottomsheet.shape

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.times
import kotlinx.coroutines.flow.distinctUntilChanged
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheetDefaults
import my.beeline.hub.designsystem.component.bottomsheet.state.InitiumBottomSheetStateListener

/**
 * A shape, which transitions from rounded to a rectangle depending on state of the bottom sheet.
 */
@Composable
internal fun roundToRectangleShape(
    stateListener: InitiumBottomSheetStateListener,
    sheetSize: IntSize,
    screenSize: IntSize
): RoundedCornerShape {
    // The factor starts at 0, so the first frame is square until the effect writes the real
    // factor.
    val factorState = remember { mutableFloatStateOf(0f) }

    val rounding = InitiumModalBottomSheetDefaults.topRounding
    val roundingState = animateDpAsState(
        targetValue = factorState.floatValue * rounding,
        label = "bottomSheetShapeRounding"
    )

    // The effect restarts whenever the listener or either size changes. The snapshotFlow block is
    // evaluated again only when snapshot state read inside it changes.
    LaunchedEffect(stateListener, sheetSize, screenSize) {
        snapshotFlow {
            val fitsFully = sheetSize.height <= screenSize.height

            val isCurrentStateExpanded =
                (stateListener.currentValue == InitiumBottomSheetStateListener.State.Expanded)

            val isTargetStateExpanded =
                (stateListener.targetValue == InitiumBottomSheetStateListener.State.Expanded)

            // A factor of 1 means fully rounded. A sheet taller than the screen stays rounded, and
            // a settled expanded sheet is square. At progress 0.3, leaving Expanded gives 0.3, and
            // moving toward Expanded gives 0.7.
            when {
                !fitsFully -> 1f

                isCurrentStateExpanded && isTargetStateExpanded -> 0f

                isCurrentStateExpanded -> stateListener.progress

                isTargetStateExpanded -> 1f - stateListener.progress

                else -> 1f
            }
        }
            .distinctUntilChanged()
            .collect { factor -> factorState.floatValue = factor }
    }

    // The bottom corners keep RoundedCornerShape's default size of zero.
    val topStart = roundingState.value
    val topEnd = roundingState.value
    return RoundedCornerShape(
        topStart = topStart,
        topEnd = topEnd
    )
}
