/*
 * Holds enabled and disabled background brush styles and content colors; each call returns the one
 * matching the enabled flag as State via rememberUpdatedState, so readers see the latest choice
 * after recomposition.
 */
package designsystem.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import theme2.BrushStyle

public class DefaultInitiumButtonColors(
    private val backgroundColor: BrushStyle,
    private val contentColor: Color,
    private val disabledBackgroundColor: BrushStyle,
    private val disabledContentColor: Color,
) {
    @Composable
    internal fun backgroundColor(
        enabled: Boolean,
    ): State<BrushStyle> =
        rememberUpdatedState(
            if (enabled) backgroundColor else disabledBackgroundColor,
        )

    @Composable
    internal fun contentColor(
        enabled: Boolean,
    ): State<Color> =
        rememberUpdatedState(
            Color(if (enabled) contentColor.value else disabledContentColor.value),
        )
}
