/*
 * Supplies text-field styling defaults for the design system: two fixed Dp sizes and a colors
 * factory. The factory maps a small set of InitiumTheme colors onto Material's
 * TextFieldDefaults.textFieldColors.
 */
package my.beeline.hub.designsystem.component.textfields

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

object InitiumTextFieldDefault {
    /**
     * The Dp constants are plain values, so they can be read anywhere. Only colors needs a
     * composable context, because its defaults read InitiumTheme.
     */
    val helperSpacing = 4.dp
    val borderSize = 2.dp

    /**
     * Eight inputs fill every TextFieldColors slot. The cursor and error cursor reuse textColor,
     * and the disabled text, icon, label and placeholder slots all take disabledTextColor.
     * Unfocused and disabled indicators are transparent, so the underline appears only when the
     * field is focused or in error. In error, icons and label keep their normal colors, and only
     * the indicator switches to errorIndicatorColor.
     */
    @Composable
    fun colors(
        textColor: Color = InitiumTheme.colors.textColors.primary,
        disabledTextColor: Color = InitiumTheme.colors.textColors.disabled,
        backgroundColor: Color = InitiumTheme.colors.backgroundColors.secondary,
        iconColor: Color = InitiumTheme.colors.textColors.secondary,
        labelColor: Color = InitiumTheme.colors.textColors.secondary,
        placeholderColor: Color = InitiumTheme.colors.textColors.secondary,
        focusedIndicatorColor: Color = InitiumTheme.colors.primaryAccentColor,
        errorIndicatorColor: Color = InitiumTheme.colors.borderColors.negative,
    ): TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = textColor,
        disabledTextColor = disabledTextColor,
        backgroundColor = backgroundColor,
        cursorColor = textColor,
        errorCursorColor = textColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = errorIndicatorColor,
        leadingIconColor = iconColor,
        disabledLeadingIconColor = disabledTextColor,
        errorLeadingIconColor = iconColor,
        trailingIconColor = iconColor,
        disabledTrailingIconColor = disabledTextColor,
        errorTrailingIconColor = iconColor,
        focusedLabelColor = labelColor,
        unfocusedLabelColor = labelColor,
        disabledLabelColor = disabledTextColor,
        errorLabelColor = labelColor,
        placeholderColor = placeholderColor,
        disabledPlaceholderColor = disabledTextColor
    )

}
