/*
 * Gives ripples the palette's primary accent colour. Their opacity is taken from the Material
 * default alpha, chosen by the primary text colour and whether the system is in dark mode.
 */
@file:Suppress("DEPRECATION_ERROR")

package my.beeline.hub.designsystem.foundation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object InitiumRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color = InitiumTheme.colors.primaryAccentColor

    /**
     * Alpha is keyed to the primary text colour rather than the accent, so opacity follows the
     * content colour's luminance.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha =
        androidx.compose.material.ripple.RippleTheme.defaultRippleAlpha(
            contentColor = InitiumTheme.colors.textColors.primary,
            lightTheme = !isSystemInDarkTheme(),
        )
}
