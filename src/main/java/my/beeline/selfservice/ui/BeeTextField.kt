/*
 * Draws a themed single text input with rounded corners, an optional floating label, an error line
 * and an optional helper line, plus a design-time preview. A local focus flag, set by the field's
 * focus callback, drives two animated colors: the background and the border. The error string
 * decides both the border tint while focused and whether red text appears under the field. Typed
 * text goes through onValueChange either to the caller's callback or into inputState, while the
 * shown value is always read from inputState.
 */
package my.beeline.selfservice.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import my.beeline.selfservice.ui.theme.BeelineFontFamily
import theme.AppTheme

/**
 * Defaults give a self-contained field: its own remembered state, a fresh FocusRequester, and a
 * Next IME action that requests focus on that same requester.
 */
@Composable
fun BeeTextField(
    modifier: Modifier,
    inputState: MutableState<String> = remember { mutableStateOf("") },
    label: String? = null,
    helperText: String? = null,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    keyboardActions: KeyboardActions = KeyboardActions(onNext = { focusRequester.requestFocus() }),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
    isEnabled: Boolean = true,
    onTextChanged: ((String) -> Unit)? = null,
    error: String = ""
) {
    // Remembered per call site and not hoisted, so it starts false on first composition and
    // changes only through onFocusChanged below.
    var isFocused by remember { mutableStateOf(false) }

    // Animates between the focused grey and the field background instead of switching at once.
    val backgroundColor by animateColorAsState(
        if (isFocused) Color(0xFFE2E1E8) else AppTheme.colors.background.defaultColor
    )

    // A border appears only while focused; a non-blank error picks negative over accent. An unfocused
    // field with an error keeps a transparent border, and only the text below shows the error.
    val borderColor by animateColorAsState(
        if (isFocused)
            if (error.isBlank()) AppTheme.colors.border.accent
            else AppTheme.colors.border.negative
        else Color.Transparent
    )

    // Stacks the field above the optional error text. The helper text is emitted after this
    // Column, not inside it.
    Column {
        // The field's own background and indicator lines are transparent, so its look comes from
        // the modifier chain. Clip comes before background so the fill stays inside the 12.dp
        // rounded shape, and the border is drawn on top. The caller's modifier is applied first.
        TextField(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clipToBounds()
                .background(backgroundColor)
                .border(2.dp, borderColor, RoundedCornerShape(12.dp))
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused },
            value = inputState.value,
            onValueChange = { text ->
                // Without a callback the field keeps its own state
                onTextChanged?.let {
                    // With a callback, inputState is not written here. The caller must write the
                    // text back into inputState, or the field keeps showing the old value.
                    it(text)
                } ?: let {
                    // With no callback, the field updates its own state, so typing shows up at
                    // once.
                    inputState.value = text
                }
            },
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BeelineFontFamily,
                letterSpacing = -0.41.sp,
                lineHeight = 22.sp
            ),
            label = {
                label?.let {
                    // The label slot is always passed, but it draws nothing when label is null.
                    Text(
                        text = it,
                        style = TextStyle(
                            color = AppTheme.colors.label.secondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = BeelineFontFamily
                        )
                    )
                }
            },
            singleLine = singleLine,
            maxLines = maxLines,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            enabled = isEnabled,
            visualTransformation = visualTransformation,
            trailingIcon = trailingIcon,
            shape = RoundedCornerShape(12.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppTheme.colors.label.primary,
                disabledTextColor = AppTheme.colors.label.primary,
                backgroundColor = Color.Transparent,
                cursorColor = AppTheme.colors.border.accent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        // Uses the same blank test as the border, so an error of only spaces shows no text and
        // keeps the accent border.
        if (error.isNotBlank()) Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            text = error,
            style = AppTheme.typography.caption.copy(color = AppTheme.colors.label.negative)
        )
    }

    // Shown whenever it is non-null, even when an error line is also visible.
    helperText?.let {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            text = it,
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = AppTheme.colors.label.secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = BeelineFontFamily,
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Renders a field with all defaults on a white, content-sized surface.
 */
@Preview(showBackground = true)
@Composable
fun PreviewBeeTextField() {
    // The content lambda is kept in a separate object, so it is one shared instance across
    // recompositions of the preview.
    Surface(
        modifier = Modifier
            .wrapContentSize()
            .background(Color.White),
        content = ComposableSingletonsBeeTextFieldKt.lambda_1
    )
}
