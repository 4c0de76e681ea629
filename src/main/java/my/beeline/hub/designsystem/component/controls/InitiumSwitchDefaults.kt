/*
 * Builds Material SwitchColors for InitiumSwitch. By default the checked thumb and track both take
 * the theme's accent-hover button color, and the unchecked state uses fixed white and black; any
 * argument can be overridden.
 */
package my.beeline.hub.designsystem.component.controls

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.blackColor
import my.beeline.hub.designsystem.foundation.whiteColor

internal object InitiumSwitchDefaults {
    /**
     * Material applies each track alpha to its track color. By default the checked track is the
     * thumb's color at half opacity, and the unchecked track is black at 0.26 opacity.
     */
    @Composable
    fun colors(
        checkedThumbColor: Color = InitiumTheme.colors.buttonColors.accentHover,
        checkedTrackColor: Color = InitiumTheme.colors.buttonColors.accentHover,
        checkedTrackAlpha: Float = 0.5f,
        uncheckedThumbColor: Color = whiteColor,
        uncheckedTrackColor: Color = blackColor,
        uncheckedTrackAlpha: Float = 0.26f,
    ): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedTrackColor,
        checkedTrackAlpha = checkedTrackAlpha,
        uncheckedThumbColor = uncheckedThumbColor,
        uncheckedTrackColor = uncheckedTrackColor,
        uncheckedTrackAlpha = uncheckedTrackAlpha,
    )
}
