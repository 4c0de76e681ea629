/*
 * Draws a bottom sheet drag handle as an empty 40 by 4 dp pill filled with the theme's primary
 * text color, and a preview that shows it inside the theme.
 */
package my.beeline.hub.designsystem.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Drag handle of a bottom sheet.
 *
 * @param modifier [Modifier] to be applied to the handle.
 */
@Composable
fun InitiumBottomSheetHandle(modifier: Modifier = Modifier) {
    // Clipping comes before the background so the fill takes the circle shape's rounded ends.
    Spacer(
        modifier = modifier
            .size(width = 40.dp, height = 4.dp)
            .clip(CircleShape)
            .background(InitiumTheme.colors.textColors.primary),
    )
}

@Composable
private fun InitiumBottomSheetHandlePreview() {
    // The theme wrapper supplies the colors that the handle reads from InitiumTheme.
    InitiumTheme {
        InitiumBottomSheetHandle()
    }
}
