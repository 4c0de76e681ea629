/*
 * Wraps a caller-supplied inner text field in Material's TextFieldDecorationBox, so the label,
 * placeholder, icons, indicator line and background are drawn around it. All state is fixed at
 * construction, and each invocation passes the inner field through with that state. Because the
 * class implements the composable decoration function type, an instance can go wherever that
 * function type is expected. The InitiumTextFieldColors are mapped one property at a time onto
 * Material's TextFieldColors.
 */
package app.designsystem.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

// Decorates the inner text field with the Material decoration box, using the Initium colors.
class TextFieldDecorator(
    private val colors: InitiumTextFieldColors,
    private val value: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: InteractionSource,
    private val isError: Boolean,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val shape: Shape
) : @Composable (@Composable () -> Unit) -> Unit {

    /**
     * The opt-in is required because TextFieldDecorationBox is marked as an experimental Material
     * API. Only this decoration is drawn here; the actual text editing comes from innerTextField,
     * which the caller supplies and places inside the box.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The box reads value after visualTransformation, and focus from interactionSource, to
        // decide whether the label floats and the placeholder shows. For example, an empty value
        // with no focus shows the placeholder and keeps the label inline. So value must match the
        // inner field's text. The colors are rebuilt on every recomposition from the current
        // InitiumTextFieldColors.
        TextFieldDefaults.TextFieldDecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            shape = shape,
            colors =
                TextFieldDefaults.textFieldColors(
                    textColor = colors.textColor,
                    disabledTextColor = colors.disabledTextColor,
                    cursorColor = colors.cursorColor,
                    errorCursorColor = colors.errorCursorColor,
                    focusedIndicatorColor = colors.focusedIndicatorColor,
                    unfocusedIndicatorColor = colors.unfocusedIndicatorColor,
                    errorIndicatorColor = colors.errorIndicatorColor,
                    disabledIndicatorColor = colors.disabledIndicatorColor,
                    leadingIconColor = colors.leadingIconColor,
                    disabledLeadingIconColor = colors.disabledLeadingIconColor,
                    errorLeadingIconColor = colors.errorLeadingIconColor,
                    trailingIconColor = colors.trailingIconColor,
                    disabledTrailingIconColor = colors.disabledTrailingIconColor,
                    errorTrailingIconColor = colors.errorTrailingIconColor,
                    backgroundColor = colors.backgroundColor,
                    focusedLabelColor = colors.focusedLabelColor,
                    unfocusedLabelColor = colors.unfocusedLabelColor,
                    disabledLabelColor = colors.disabledLabelColor,
                    errorLabelColor = colors.errorLabelColor,
                    placeholderColor = colors.placeholderColor,
                    disabledPlaceholderColor = colors.disabledPlaceholderColor
                )
        )
    }
}
