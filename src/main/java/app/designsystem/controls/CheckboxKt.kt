/*
 * Draws a themed checkbox: a base checkbox handles checked state, enabled state, interaction and
 * shape, and a CheckboxIndicator drawn inside it paints the background, border and checkmark icon.
 */
package app.designsystem.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.designsystem.theme.ThemeDefaults
import app.di.modules.RefreshBaseBinding
import graphics.StrokeStyle
import theme2.AppColors
import theme2.ThemeFactory

/**
 * Defaults are read from composition locals where the function is called. Backgrounds come from
 * ThemeFactory.LocalAppColors, while borders and disabled colors come from AppColors.LocalColors.
 * Checked and unchecked borders share one color, so by default only the background shows the
 * state.
 */
@Composable
fun InitiumCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    shape: CornerBasedShape = ThemeDefaults.defaultComposition.current.extraSmall,
    icon: Painter = painterResource(R.drawable.ic_checkbox_check),
    size: Dp = CheckboxDefaults.size,
    checkmarkStroke: StrokeStyle = CheckboxDefaults.strokeWidth,
    colors: CheckboxColors = CheckboxColors(
        checkedBackground = ThemeFactory.LocalAppColors.current.scheme.accent.primary,
        uncheckedBackground = ThemeFactory.LocalAppColors.current.scheme.neutral.secondary,
        checkedBorder = AppColors.LocalColors.current.borders.regular,
        uncheckedBorder = AppColors.LocalColors.current.borders.regular,
        disabledBackground = AppColors.LocalColors.current.states.disabled.main,
        disabledBorder = AppColors.LocalColors.current.states.disabled.main
    ),
) {
    // The size parameter is applied to the outer modifier and also passed to the indicator, so the
    // clickable area and the drawn box have the same dimensions.
    RefreshBaseBinding.checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.size(size),
        enabled = enabled,
        null,
        interactionSource = interactionSource,
        shape = shape,
    ) {
        // The indicator receives the same checked, enabled and shape values as the outer control,
        // so what it draws matches the control's state.
        CheckboxIndicator(
            checked = checked,
            size = size,
            enabled = enabled,
            colors = colors,
            shape = shape,
            checkmarkStroke = checkmarkStroke,
            icon = icon
        )
    }
}
