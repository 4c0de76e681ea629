/*
 * Renders one-time-code entry as a BasicTextField whose decoration box discards the inner field
 * and draws a row of fixed-size cells instead, with an optional error line below. Input goes from
 * the text field through OtpInputAction, which clips it to pinCount, writes it to the local state
 * and forwards it to onValueToPin. The cells then redraw from that state. A non-null error also
 * switches the cell border and background colours.
 */
package weldetec.changepassword

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.compose.fragment.applyIf
import theme.AppTheme

/**
 * query seeds the text, and pinCount caps both the accepted length and the number of cells drawn.
 */
@Composable
internal fun OtpTextField(
    query: String,
    onValueToPin: (String) -> Unit,
    modifier: Modifier,
    fontOtpTheme: TextStyle = InitiumTheme.typography.h3,
    pinCount: Int,
    hitHolders: String = "",
    hitOtp: TextStyle = InitiumTheme.typography.h4,
    hmError: String?,
    hmErrorStyle: TextStyle = AppTheme.typography.caption.copy(color = AppTheme.colors.label.negative),
    alignment: TextAlign = TextAlign.Center,
    itemSize: DpSize = DpSize(44.dp, 64.dp),
    otpBackgroundColor: Color = InitiumTheme.colors.backgroundColors.primary,
    borderItem: Color = InitiumTheme.colors.backgroundColors.primary,
    borderFocus: Color = AppTheme.colors.action.accent.pressed,
    disableBorderItem: Color = AppTheme.colors.action.accent.disabled,
    pinShape: RoundedCornerShape = RoundedCornerShape(8.dp),
    arrangementSpace: Arrangement.Horizontal = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
    keyboardType: KeyboardType = KeyboardType.Number
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Keyed on query, so a new query from the caller resets the local text, while local edits
        // survive recomposition between changes.
        val state = remember(query) { mutableStateOf(query) }
        // Keyed on pinCount, so the clipping limit that OtpInputAction reads follows the
        // parameter.
        var integer = remember(pinCount) { IntHolder(pinCount) }

        // Keyed on the state, the holder and the callback, so the same function instance is reused
        // until one of them changes.
        @Suppress("UNCHECKED_CAST")
        val onValueChange = remember(state, integer, onValueToPin) {
            OtpInputAction(state, integer, 0, onValueToPin)
        } as (String) -> Unit

        val rememberedBorder: Color
        val rememberedBackground: Color

        // Any non-null error, even an empty one, selects the disabled border and the borderItem
        // background. The message itself only appears when it is non-empty.
        if (hmError != null) {
            rememberedBorder = disableBorderItem
            rememberedBackground = borderItem
        } else {
            rememberedBorder = borderFocus
            rememberedBackground = otpBackgroundColor
        }

        // focusedIndex is the text length, so the cell just after the last typed digit gets the
        // border. Once all pinCount digits are typed, no index matches and no cell is bordered.
        BasicTextField(
            value = state.value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(1f),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            decorationBox = { _ ->
                OtpItemGroup(
                    horizontalArrangement = arrangementSpace,
                    value = state.value,
                    textStyle = fontOtpTheme,
                    count = pinCount,
                    placeholder = hitHolders,
                    placeholderStyle = hitOtp,
                    spacing = itemSize,
                    shape = pinShape,
                    borderColor = rememberedBorder,
                    backgroundColor = rememberedBackground,
                    focusedIndex = state.value.length
                )
            }
        )

        // An empty message draws nothing here, although it has already changed the colours above.
        if (hmError.isNullOrEmpty().not()) {
            Text(
                text = hmError.toString(),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
                style = hmErrorStyle,
                textAlign = alignment,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}

// One cell per expected digit; cells past the entered text show the placeholder.
@Composable
internal fun OtpItemGroup(
    horizontalArrangement: Arrangement.Horizontal,
    value: String,
    textStyle: TextStyle,
    count: Int,
    placeholder: String,
    placeholderStyle: TextStyle,
    spacing: DpSize,
    shape: RoundedCornerShape,
    borderColor: Color,
    backgroundColor: Color,
    focusedIndex: Int
) {
    Row(horizontalArrangement = horizontalArrangement) {
        // Example: with count 4, value "12" and placeholder "-", the cells show 1, 2, -, - and the
        // third cell carries the border.
        for (index in 0 until count) {
            OtpItemView(
                text = if (index < value.length) value[index].toString() else placeholder,
                textStyle = if (index < value.length) textStyle else placeholderStyle,
                borderColor = borderColor,
                backgroundColor = backgroundColor,
                shape = shape,
                modifier = Modifier.size(width = spacing.width, height = spacing.height),
                isFocused = index == focusedIndex
            )
        }
    }
}

/**
 * Each cell is a box of the given size with its single character or placeholder centred in it.
 */
@Composable
internal fun OtpItemView(
    text: String,
    textStyle: TextStyle,
    borderColor: Color,
    backgroundColor: Color,
    shape: RoundedCornerShape,
    modifier: Modifier,
    isFocused: Boolean
) {
    // The border block goes to applyIf together with isFocused, while the background after it is
    // applied to every cell.
    Box(
        modifier = modifier
            .applyIf(isFocused) { border(2.dp, borderColor, shape) }
            .background(backgroundColor, shape)
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
