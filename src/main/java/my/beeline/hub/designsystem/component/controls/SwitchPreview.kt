/*
 * Shows one InitiumSwitch for each entry in ControlState.all, stacked 10 dp apart.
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
fun SwitchPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Each pass of the loop remembers its own checked flag, starting from state.selected, and
        // stores back whatever value the switch reports; enabled stays fixed for that state.
        ControlState.all.forEach { state ->
            val isChecked = remember { mutableStateOf(state.selected) }

            InitiumSwitch(
                checked = isChecked.value,
                onCheckedChange = { isChecked.value = it },
                enabled = state.enabled,
            )
        }
    }
}
