/*
 * Shows InitiumRadioButton as a pair of buttons for each entry in ControlState.all, with each pair
 * in its own row inside a column. The two buttons in a pair share one Boolean: the first shows it
 * as is and the second shows its inverse, so exactly one of them is checked.
 */
package my.beeline.hub.designsystem.component.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.controls.preview.ControlState

@Preview
@Composable
fun RadioButtonPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        ControlState.all.forEach { state ->
            val radioState = remember { mutableStateOf(state.selected) }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Each click sets the shared flag to a fixed value and ignores the callback
                // argument, so clicking a button that is already checked leaves it checked.
                InitiumRadioButton(
                    checked = radioState.value,
                    onCheckedChange = { radioState.value = true },
                    enabled = state.enabled,
                )

                InitiumRadioButton(
                    checked = !radioState.value,
                    onCheckedChange = { radioState.value = false },
                    enabled = state.enabled,
                )
            }
        }
    }
}
