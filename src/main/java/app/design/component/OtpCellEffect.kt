package app.design.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// While the cell is focused, toggles the cursor character after a short delay.
fun otpCellEffect(
    isFocused: Boolean,
    coroutineScope: CoroutineScope,
    onValueChange: (String) -> Unit,
    value: String
): suspend CoroutineScope.() -> Unit = {
    if (isFocused) {
        coroutineScope.launch {
            delay(350L)
            // Each run flips between "|" and empty after 350 ms, so repeated runs make the cursor
            // blink.
            onValueChange(if (value.isEmpty()) "|" else "")
        }
    }
}
