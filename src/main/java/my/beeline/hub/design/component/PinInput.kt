/*
 * Shows a PIN entry as a hidden one-dp transparent text field that holds focus and the numeric
 * keyboard, above a centred row of cells that only display its text. Input passes the field's
 * filter to onValueChanged, and the caller's stored value returns as value, so the cells show what
 * the caller keeps. Tapping a cell refocuses the field, and the next empty cell blinks a cursor.
 */
package my.beeline.hub.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun PinInput(
    modifier: Modifier = Modifier,
    length: Int = 5,
    value: String = "",
    readOnly: Boolean = false,
    mask: String = "*",
    onValueChanged: (String) -> Unit,
) {
    val otpFieldCount: Int = length
    val otpInput: String = value
    val focusRequester: FocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus is requested once, on first composition, so typing can start without a tap.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    TextField(
        value = otpInput, onValueChange =
        {
            if (it.length <= otpFieldCount) {
                // Only all-digit text is forwarded; with length 5, "12a" is ignored and the
                // caller's previous value stays shown.
                if (it.all { char -> char in '0'..'9' })
                    onValueChanged(it)
                // The length check runs apart from the digit filter, hiding the keyboard once the
                // text fills every cell.
                if (it.length >= otpFieldCount) {
                    keyboardController?.hide()
                }
            }
        },
        modifier = Modifier
            .size(1.dp)
            .alpha(0f)
            .focusRequester(focusRequester),
        readOnly = readOnly,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        repeat(otpFieldCount) {
            // Cell i shows character i of the value, or nothing past its end; with value "12" the
            // cursor sits in cell 2, and none shows when full.
            OtpCell(
                modifier
                    .size(45.dp, 60.dp)
                    .clip(InitiumTheme.shapes.small)
                    .background(Color(0xFFF1F1F4))
                    .clickable {
                        // Reopens the keyboard, which was hidden when the value filled up.
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    },
                digit = otpInput.getOrNull(it),
                showCursor = otpInput.length == it,
                mask = mask,
            )
            Spacer(Modifier.size(8.dp))
        }
    }
}

@Composable
fun OtpCell(
    modifier: Modifier,
    digit: Char?,
    showCursor: Boolean = false,
    mask: String?,
) {
    val scope = rememberCoroutineScope()
    val (cursorState, setCursorState) = remember {
        mutableStateOf("")
    }

    // Keying on cursorState makes a blink loop: each toggle relaunches the effect, which toggles
    // again 350 ms later while showCursor holds.
    LaunchedEffect(cursorState, showCursor) {
        if (showCursor) {
            scope.launch {
                // Toggles the cursor glyph after a short delay
                delay(350L)
                setCursorState(if (cursorState.isEmpty()) "|" else "")
            }
        }
    }

    Box(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 16.dp),
    ) {
        // Non-cursor cells show the mask only when both mask and digit are non-blank, else the
        // digit or empty text.
        Text(
            text = if (!showCursor)
                if (!mask.isNullOrBlank() && !digit?.toString().isNullOrBlank())
                    mask
                else
                    digit?.toString().orEmpty()
            else cursorState,
            color = InitiumTheme.colors.textColors.primary,
            modifier = Modifier.align(Alignment.Center),
            style = InitiumTheme.typography.h3,
        )
    }
}
