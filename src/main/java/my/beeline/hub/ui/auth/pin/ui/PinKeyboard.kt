/*
 * Renders a numeric PIN keypad in Compose and turns every press into a PinKeyboardEvent passed to
 * the single onEvent callback, keeping no input state of its own. PinKeyboard draws one row per
 * entry of PinKeyboardDefaults.digitRows, then a bottom row holding the biometry button or an
 * empty slot, the digit 0 and backspace. Every key is a PinButton, a circular clickable box sized
 * by PinKeyboardDefaults.buttonSize; digit and icon keys differ only in fill color and content.
 */
package my.beeline.hub.ui.auth.pin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

// region components

@Composable
private fun DigitPinButton(digit: Int, onClick: (digit: Int) -> Unit) {
    // The digit is captured here so the caller's callback receives it, since PinButton's onClick
    // takes no arguments.
    PinButton(color = PinKeyboardDefaults.digitColor, onClick = { onClick(digit) }) {
        Text(text = digit.toString(), fontSize = 30.sp)
    }
}

@Composable
private fun IconPinButton(painter: Painter, onClick: () -> Unit, contentDescription: String?) {
    // Icon keys use buttonColor instead of digitColor, which sets them apart from digit keys.
    PinButton(color = PinKeyboardDefaults.buttonColor, onClick = onClick) {
        Icon(painter, contentDescription)
    }
}

@Composable
private fun PinKeyboardDigitsRow(data: PinKeyboardRowData, onDigitClick: (Int) -> Unit) {
    // The 32.dp gap matches the bottom row, so the keys line up in columns.
    Row(
        horizontalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        // Buttons appear in the order the row data lists its digits.
        data.digits.forEach { digit ->
            DigitPinButton(digit, onDigitClick)
        }
    }
}

@Composable
fun PinButton(
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // clip comes before background and clickable, so both the fill and the press indication are
    // confined to the circle.
    Box(
        modifier = modifier
            .size(PinKeyboardDefaults.buttonSize)
            .clip(CircleShape)
            .background(color)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

// endregion components

@Composable
fun PinKeyboard(
    state: PinKeyboardState,
    onEvent: (PinKeyboardEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each digit press becomes DigitClick carrying the pressed digit.
        PinKeyboardDefaults.digitRows.forEach { row ->
            PinKeyboardDigitsRow(PinKeyboardRowData(row), onDigitClick = { onEvent(PinKeyboardEvent.DigitClick(it)) })
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            // Only state.isShowBiometry is read from the state; it decides the left key of the
            // bottom row.
            if (state.isShowBiometry) {
                IconPinButton(
                    painter = painterResource(R.drawable.ic_fingerprint_black_24),
                    onClick = { onEvent(PinKeyboardEvent.BiometryClick) },
                    contentDescription = null,
                )
            } else {
                // An empty slot of button size keeps 0 and backspace in the same columns as the
                // digit rows when biometry is hidden.
                Spacer(Modifier.size(PinKeyboardDefaults.buttonSize))
            }

            // 0 is placed by hand in the middle slot of the bottom row, not taken from digitRows.
            DigitPinButton(digit = 0, onClick = { onEvent(PinKeyboardEvent.DigitClick(it)) })

            // Backspace is shown in every state and emits BackspaceClick.
            IconPinButton(
                painter = painterResource(R.drawable.ic_clear_24),
                onClick = { onEvent(PinKeyboardEvent.BackspaceClick) },
                contentDescription = null,
            )
        }
    }
}

@Preview
@Composable
private fun PinKeyboardPreview() {
    InitiumTheme {
        // Biometry is enabled here so the preview shows all three bottom keys.
        PinKeyboard(state = PinKeyboardState(isShowBiometry = true), onEvent = {})
    }
}

@Preview
@Composable
private fun DigitPinButtonPreview() {
    InitiumTheme {
        DigitPinButton(digit = 1, onClick = {})
    }
}

@Preview
@Composable
private fun IconPinButtonPreview() {
    InitiumTheme {
        IconPinButton(
            painter = painterResource(R.drawable.ic_clear_24),
            onClick = {},
            contentDescription = null,
        )
    }
}
