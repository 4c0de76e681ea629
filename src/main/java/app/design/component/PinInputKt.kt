/*
 * Keeps the real PIN text in a hidden numeric text field that is 1dp wide and fully transparent,
 * and draws it as a centered row of count cells with one character per slot. PinInput manages
 * focus and the keyboard. It focuses the hidden field when first composed, refocuses it and shows
 * the keyboard when any cell is tapped, and hides the keyboard once the text reaches count. The
 * caller holds the value and receives each accepted edit through onValueChanged. OtpCell decides
 * for each slot whether to show the raw character, the mask or its own delayed text.
 */
package app.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.AppTheme

@Composable
fun PinInput(
    count: Int,
    value: String,
    mask: String,
    onValueChanged: (String) -> Unit
) {

    val focusRequester = remember { FocusRequester() }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so focus is requested once when PinInput enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    //Real Textfield
    BasicTextField(
        value = value,
        onValueChange = { value ->
            if (value.length <= count) {
                // Edits longer than count are dropped without a callback, so the caller's value
                // never grows past count; with count 4, a fifth digit is ignored.
                onValueChanged(value)
                if (value.length == count) {
                    // Runs only on the edit that fills the last slot; shorter edits leave the
                    // keyboard open.
                    keyboardController?.hide()
                }
            }
        },
        modifier = Modifier
            .size(1.dp)
            .alpha(0f)
            .focusRequester(focusRequester),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        visualTransformation = PasswordVisualTransformation()
    )

    //TextField{Background}
    Row(
        modifier = Modifier
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A cell whose index is past the current text gets a null character and shows empty.
        // shouldAnimate is true only for the slot right after the last entered character; with
        // value "12" and count 4, only index 2 is marked.
        repeat(count) { index ->
            //TextField(Background)-Item
            OtpCell(
                modifier = Modifier
                    .size(width = 45.dp, height = 60.dp)
                    .clip(AppTheme.shapes.small)
                    .background(Color(0xFFF1F1F4))
                    .clickable(
                        onClick = {
                            focusRequester.requestFocus()
                            keyboardController?.show()
                        }
                    ),
                character = value.getOrNull(index),
                shouldAnimate = value.length == index,
                mask = mask,
            )
            //TextField(Backgound)-Spacer
            Spacer(Modifier.size(8.dp))
        }
    }

}

@Composable
fun OtpCell(
    modifier: Modifier,
    character: Char?,
    shouldAnimate: Boolean,
    mask: String
) {

    val scope = rememberCoroutineScope()

    val (targetValue, setTargetValue) = remember { mutableStateOf("") }

    // Restarts whenever targetValue or shouldAnimate changes. After 50 ms it sets "*", but only if
    // targetValue is already non-empty and this cell is still the animating one.
    LaunchedEffect(targetValue, shouldAnimate) {
        scope.launch {
            delay(50)
            if (targetValue.isNotEmpty() && shouldAnimate)
                setTargetValue("*")
        }
    }

    // The animating cell shows targetValue. Any other filled cell shows the mask when the mask has
    // visible text, and otherwise the character itself. An empty slot shows "".
    val animateValue = if (shouldAnimate)
        targetValue
    else if (mask.isNotBlank() && !character?.toString().isNullOrBlank())
        mask
    else
        character?.toString() ?: ""

    Box(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = animateValue,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.headline
        )
    }

}
