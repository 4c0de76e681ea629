/*
 * Fixed defaults for a PIN keyboard: three rows holding the digits 1 to 9, a light digit color,
 * transparent buttons and a 64 dp button size.
 */
package my.beeline.hub.ui.auth.pin.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PinKeyboardDefaults {
    val digitRows: List<List<Int>> = listOf(
        listOf(1, 2, 3),
        listOf(4, 5, 6),
        listOf(7, 8, 9),
    )
    val digitColor: Color = Color(0xFFF1F1F4)

    val buttonColor: Color = Color.Transparent

    val buttonSize: Dp = 64.dp
}
