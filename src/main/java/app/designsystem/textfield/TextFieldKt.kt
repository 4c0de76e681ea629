/*
 * A Compose text field built on BasicTextField, with a border, decoration and an optional helper
 * row of supporting text beneath it. InitiumTextField creates the field and passes one
 * interactionSource to BasicTextField, to the indicator colour lookup and to the decoration box.
 * Focus and the error flag therefore set both the border thickness and its colour. The colours
 * object supplies the text, cursor and indicator colours for the current state. HelperRow renders
 * the helper text under the field and emits nothing when both strings are null.
 */
package app.designsystem.textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldDefaults as MaterialTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text

/** BasicTextField 基於邏輯，附加 [supportingText] 和 [supportingSubtitle] */
@Composable
public fun InitiumTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
    supportingSubtitle: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = InitiumTheme.typography.body1,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: CornerBasedShape = InitiumTheme.shapes.medium,
    colors: InitiumTextFieldColors = TextFieldDefaults.colors(),
) {
    // The caller's modifier sizes this Column rather than the inner field. spacedBy only adds
    // HelperSpacing between children, so when HelperRow emits nothing, no gap appears below the
    // field.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TextFieldDefaults.HelperSpacing),
    ) {
        // 最終的文字顏色，文本樣式未指定顏色時按啟用狀態取顏色
        val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }

        // 最終文本樣式，合併上面的文字顏色
        val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

        // 聚焦或報錯狀態時邊框加粗
        val focused = interactionSource.collectIsFocusedAsState().value
        // Focus and error both give the thicker border; only an unfocused field without an error
        // gets UnfocusedBorderThickness. For example, an unfocused field with isError = true still
        // uses FocusedBorderThickness.
        val borderThickness =
            if (focused) TextFieldDefaults.FocusedBorderThickness
            else if (isError) TextFieldDefaults.FocusedBorderThickness
            else TextFieldDefaults.UnfocusedBorderThickness

        // 最終的指示顏色(邊框)，根據啟用、報錯和聚焦狀態更改
        val indicatorColor = colors.indicatorColor(enabled, isError, interactionSource)

        // 最終的游標顏色，如果在錯誤狀態，更改顏色表明狀態
        val cursorColor = colors.cursorColor(isError).value

        // The modifier order is fillMaxWidth, then border, then defaultMinSize. The border is
        // drawn in the given shape around a box at least Material's MinWidth by MinHeight.
        // indicatorColor is read as State here, so a colour change recomposes the border. The
        // decoration box gets the same value, interactionSource, colors and shape that style the
        // border.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .border(borderThickness, indicatorColor.value, shape)
                .defaultMinSize(
                    minWidth = MaterialTextFieldDefaults.MinWidth,
                    minHeight = MaterialTextFieldDefaults.MinHeight,
                ),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(cursorColor),
            decorationBox = { innerTextField ->
                textFieldDecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    label = label,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    shape = shape,
                    singleLine = singleLine,
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors,
                    visualTransformation = visualTransformation,
                )
            },
        )
        // enabled and isError are passed through so the helper text colour follows the field's
        // state. Null strings are passed unchanged, and HelperRow decides whether anything shows.
        HelperRow(
            title = supportingText,
            subtitle = supportingSubtitle,
            enabled = enabled,
            isError = isError
        )
    }
}

/** 文本字段下方的 supporting text 和 supporting subtitle，兩者皆為空時不顯示 */
@Composable
public fun HelperRow(
    title: String?,
    subtitle: String?,
    enabled: Boolean,
    isError: Boolean,
) {
    // When both strings are null, the composable returns before emitting the Row, so no layout
    // node is added.
    if (title == null && subtitle == null) return

    // SpaceBetween pins the title to the start edge and the subtitle to the end. The colour checks
    // disabled before error, so enabled = false with isError = true gives the disabled colour.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // 禁用或報錯狀態會更改文字顏色
        val textColor =
            if (!enabled) InitiumTheme.colors.textColors.disabled
            else if (isError) InitiumTheme.colors.label.error
            else InitiumTheme.colors.textColors.secondary

        // The title and subtitle are checked separately, so either can appear without the other.
        if (title != null) {
            Text(
                text = title,
                color = textColor,
                style = InitiumTheme.typography.caption,
            )
        }
        if (subtitle != null) {
            // fillMaxWidth lets the subtitle take the width left after the title, and
            // TextAlign.End right-aligns it. With no title, it spans the whole row and is still
            // end-aligned.
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.End,
                style = InitiumTheme.typography.caption,
            )
        }
    }
}
