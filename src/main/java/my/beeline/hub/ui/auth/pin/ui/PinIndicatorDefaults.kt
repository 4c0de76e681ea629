package my.beeline.hub.ui.auth.pin.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

object PinIndicatorDefaults {
    val DotSize: Dp = 16.dp

    val Spacing: Dp = 24.dp

    /**
     * Entered positions take the accent colour; empty ones the digits' colour, dimmed.
     */
    @Composable
    fun colors(): PinIndicatorColors = PinIndicatorColors(
        normal = PinKeyboardDefaults.digitColor.copy(alpha = 0.3f),
        filled = InitiumTheme.colors.primaryAccentColor,
    )
}
