/*
 * Draws a selectable dev panel option: a radio button next to a title, followed by either a
 * read-only value or an editable text field. Tapping anywhere on the row, or on the radio button
 * itself, calls onCheckedChange, and edits in the field go to onValueChange. The caller owns
 * checked, text and isError and passes them back in on recomposition, so this composable keeps no
 * state of its own. label and isError only take effect in editable mode.
 */
package ui.devpanel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.controls.InitiumRadioButton
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import theme.AppTheme

/**
 * A reusable dev panel input item. Supports both static text and editable text field modes.
 */
@Composable
fun DevPanelInput(
    title: String,
    text: String,
    isEditable: Boolean,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier,
    onValueChange: (String) -> Unit = {},
    label: String = "",
    isError: Boolean = false,
) {
    // The start padding is zero because the radio button adds its own 16dp padding on every side.
    Row(
        modifier = modifier
            .clickable(
                onClick = onCheckedChange
            )
            .padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InitiumRadioButton(
            checked = checked,
            modifier = Modifier.padding(16.dp),
            onCheckedChange = onCheckedChange
        )

        // Weight 1f gives the text column the width left after the radio button, and its children
        // are spaced 8dp apart.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = title, style = AppTheme.typography.title)
            if (isEditable) {
                InitiumTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = text,
                    onValueChange = onValueChange,
                    label = { Text(label) },
                    isError = isError,
                )
            } else {
                Text(
                    text = text,
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}
