/*
 * Renders one selectable row of an environment chooser: a radio button beside a title and either
 * the value as plain text or, in editing mode, a text field. Selection and text come from the
 * caller, and taps and edits are reported back through onCheckedChange and onTextChange. The two
 * previews keep that state in remember: one row shows a fixed value, and the other shows a field
 * only while it is checked.
 */
package my.beeline.hub.ui.environment.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.controls.InitiumRadioButton
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun EnvironmentInput(
    title: String,
    text: String,
    isEditing: Boolean,
    isChecked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier,
    onTextChange: (String) -> Unit = {},
    placeholder: String = "",
    isError: Boolean = false,
) {
    // The whole row uses the same click callback as the radio button, so tapping the title or
    // value also triggers it. The callback carries no new value, so callers decide what a tap
    // means; both previews invert their flag.
    Row(
        modifier = modifier
            .clickable(onClick = onCheckedChange)
            .padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InitiumRadioButton(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(16.dp),
        )
        // weight(1f) gives the text column all the width left after the padded radio button and
        // the row's end padding.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = title,
                style = InitiumTheme.typography.body1Medium,
            )
            // When not editing, the value is shown as plain text, and onTextChange, placeholder
            // and isError have no effect.
            if (isEditing) {
                InitiumTextField(
                    value = text,
                    onValueChange = onTextChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = {
                        Text(text = placeholder)
                    },
                    isError = isError,
                )
            } else {
                Text(
                    text = text,
                    style = InitiumTheme.typography.body2,
                )
            }
        }
    }
}

@Preview
@Composable
private fun EnvironmentInputPredefinedPreview() {
    var isChecked by remember { mutableStateOf(true) }
    InitiumTheme {
        EnvironmentInput(
            title = "Production",
            text = "https://api.example/",
            isEditing = false,
            isChecked = isChecked,
            onCheckedChange = { isChecked = !isChecked },
        )
    }
}

@Preview
@Composable
private fun EnvironmentInputCustomPreview() {
    var isChecked by remember { mutableStateOf(false) }
    var text by remember { mutableStateOf("") }
    InitiumTheme {
        EnvironmentInput(
            title = "Custom",
            text = text,
            isEditing = isChecked,
            isChecked = isChecked,
            onCheckedChange = { isChecked = !isChecked },
            onTextChange = { text = it },
        )
    }
}
