/*
 * Wraps Material's TextField in a Column with an optional support line under it. Every field
 * parameter is passed through unchanged, except that the field always fills the column's width.
 * The support line is chosen from errorText and helperText, and its colour depends on isError, so
 * the error state and the message are controlled separately.
 */
package my.beeline.hub.designsystem.component.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The design system's text field: a filled field in [InitiumTextFieldDefault.colors], with an
 * optional [helperText] below it, [InitiumTextFieldDefault.helperSpacing] apart, drawn in the
 * negative text colour while [isError] is set; an [errorText] takes the helper's place.
 */
@Composable
fun InitiumTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = InitiumTheme.typography.body1,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    helperText: String? = null,
    errorText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    shape: Shape = InitiumTheme.shapes.medium,
    colors: TextFieldColors = InitiumTextFieldDefault.colors(),
) {
    // spacedBy puts helperSpacing only between children, so a field with no support line has no
    // gap below it.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(InitiumTextFieldDefault.helperSpacing)) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            shape = shape,
            colors = colors,
        )
        // errorText wins whenever it is non-empty, whatever isError says; an empty or null
        // errorText falls back to helperText, so errorText "" with helperText "Optional" shows
        // "Optional".
        val supportText = if (errorText.isNullOrEmpty()) helperText else errorText
        // When both texts are null or empty, nothing is drawn below the field.
        if (!supportText.isNullOrEmpty()) {
            // The colour follows isError alone: an errorText shown while isError is false uses the
            // secondary text colour, and a helper shown while isError is true uses the negative
            // one.
            Text(
                text = supportText,
                style = InitiumTheme.typography.caption.copy(
                    color = if (isError) InitiumTheme.colors.textColors.negative else InitiumTheme.colors.textColors.secondary
                )
            )
        }
    }
}
