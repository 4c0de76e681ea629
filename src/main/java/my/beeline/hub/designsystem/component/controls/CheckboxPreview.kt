/*
 * Shows one InitiumCheckbox per entry in ControlState.all, stacked 10 dp apart, so every selected
 * and enabled combination can be seen side by side and clicked in an interactive preview.
 */
package my.beeline.hub.designsystem.component.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.controls.preview.ControlState

@Preview
@Composable
fun CheckboxPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // remember is called inside the loop, so each checkbox gets its own state slot, starting
        // from state.selected; enabled is read from the state as it is and is never changed.
        ControlState.all.forEach { state ->
            val isChecked = remember { mutableStateOf(state.selected) }

            InitiumCheckbox(
                checked = isChecked.value,
                onCheckedChange = { isChecked.value = it },
                enabled = state.enabled,
            )
        }
    }
}
