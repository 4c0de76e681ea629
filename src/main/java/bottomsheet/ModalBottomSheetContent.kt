/*
 * Draws the sheet's body as a full-width surface in the given color. It reports the body's
 * measured size back through a state holder shared with InitiumModalBottomSheet, so the sheet
 * shape can follow it.
 */
package bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import app.ui.surface.Surface

@Composable
internal fun ColumnScope.ModalBottomSheetContent(
    backgroundColor: Color,
    sheetHeight: MutableState<IntSize>,
    content: @Composable () -> Unit
) {
    // Full width makes the reported width match the sheet, while the reported height follows the
    // content wrapped by the inner box.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = backgroundColor
    ) {
        // Records the measured sheet size so the sheet shape can follow it.
        Box(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                sheetHeight.value = coordinates.size
            }
        ) {
            content()
        }
    }
}
