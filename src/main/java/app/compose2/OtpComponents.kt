/*
 * Shows a one-time-code entry as a text field whose own text line is never drawn, with one box per
 * character in its place. OtpBlock pins the caret to the end of `value` and passes each edit
 * through MaxLengthCallback, which forwards only text of at most `otpCount` characters. The caller
 * owns `value` and must pass the forwarded text back in. Otherwise neither the field nor the boxes
 * change. Each CharView reads the same `value` and its own index to pick its character and whether
 * it gets the accent border.
 */
@file:JvmName("OtpComponents")

package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text

/**
 * One OTP character box; the box at the current input position gets the accent border.
 */
@Composable
fun CharView(index: Int, text: String, modifier: Modifier = Modifier) {
    // The focused box is the one where the next character will land. For text "12", box 2 is
    // focused. When the text fills every box, no box is focused.
    val isFocus = text.length == index
    // The equal case is checked first, so the `<=` branch only ever reads an index below the
    // length. For text "12", boxes 0 and 1 show "1" and "2", and boxes 2 and up are blank.
    val char = when {
        index == text.length -> ""
        index <= text.length -> text[index].toString()
        else -> ""
    }

    // Only one box at a time gets a visible outline.
    val borderColor = if (isFocus) {
        InitiumTheme.colors.primaryAccentColor // Accent for focused box
    } else {
        // A border in the background colour makes the unfocused boxes look borderless while
        // keeping every box the same size.
        InitiumTheme.colors.backgroundColors.primary // Same as the background for others
    }

    // Corner radius shared by the background and the border
    val cornerRadius = 8.dp

    Box(
        modifier = modifier
            .size(width = 44.dp, height = 64.dp)
            .background(
                color = InitiumTheme.colors.backgroundColors.primary,
                shape = RoundedCornerShape(cornerRadius)
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .padding(2.dp)
    ) {
        // A blank string still draws the text, so empty boxes keep their layout.
        Text(
            text = char,
            modifier = Modifier.align(Alignment.Center),
            color = InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.body1
        )
    }
}

/**
 * OTP entry field that shows [otpCount] character boxes instead of the usual text line.
 */
@Composable
fun OtpBlock(
    modifier: Modifier,
    value: String,
    onOtpTextChange: (String) -> Unit,
    otpCount: Int
) {
    // Rebuilding the value with a collapsed selection at `value.length` puts the caret after the
    // last character on every recomposition. The callback is remembered per `onOtpTextChange`
    // instance, so a new lambda gets a new MaxLengthCallback.
    BasicTextField(
        value = TextFieldValue(value, selection = TextRange(value.length)),
        onValueChange = remember(onOtpTextChange) { MaxLengthCallback(otpCount, onOtpTextChange) },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        // The boxes take the place of the inner text field, which is not shown
        decorationBox = { _ ->
            Row(horizontalArrangement = Arrangement.Center) {
                // One box is drawn for every position up to `otpCount`, whether it is filled or
                // not.
                repeat(otpCount) { index ->
                    CharView(index = index, text = value)
                    // A spacer follows every box, the last one too, so the row ends with an 8dp
                    // gap.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    )
}
