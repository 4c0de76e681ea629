package my.beeline.hub.designsystem.component.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kept apart from InitiumBottomSheetDefaults although the elevation matches, so the two can differ
 * later.
 */
object InitiumModalBottomSheetDefaults {

    /** Default elevation of a modal bottom sheet. */
    val elevation: Dp = 8.dp

    /** Round corners size of a modal bottom sheet */
    val topRounding: Dp = 12.dp

    /** Default scrim color for modal bottom sheet. */
    val scrimColor @Composable get() = Color.Black.copy(alpha = 0.6f)
}
