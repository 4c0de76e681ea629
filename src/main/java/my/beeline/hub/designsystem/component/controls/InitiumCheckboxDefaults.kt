/*
 * Holds the default size, check-mark padding and theme-based colour set for the checkbox, gathered
 * in one object that callers read from.
 */
package my.beeline.hub.designsystem.component.controls

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

object InitiumCheckboxDefaults {
    val size: Dp = 20.dp

    val checkMarkPadding: PaddingValues = PaddingValues(0.dp)

    @Composable
    fun colors(
        checkMarkColor: Color = InitiumTheme.colors.textColors.primary,
        checkedColor: Color = InitiumTheme.colors.buttonColors.accent,
        unCheckedColor: Color = InitiumTheme.colors.textColors.disabled,
        checkMarkDisableColor: Color = InitiumTheme.colors.textColors.disabled,
        checkedDisableColor: Color = InitiumTheme.colors.buttonColors.neutral,
        unCheckedDisableColor: Color = InitiumTheme.colors.buttonColors.neutralDisabled,
    ): CheckboxColors =
        CheckboxColors(
            checkMarkColor = checkMarkColor,
            checkedColor = checkedColor,
            unCheckedColor = unCheckedColor,
            checkMarkDisableColor = checkMarkDisableColor,
            checkedDisableColor = checkedDisableColor,
            unCheckedDisableColor = unCheckedDisableColor,
        )
}
