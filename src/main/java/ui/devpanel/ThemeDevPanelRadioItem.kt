/*
 * Draws a theme choice row with a radio button, a 16dp gap and a title. A tap on the row or on the
 * button calls onCheckedChange, while the caller supplies and updates checked.
 */
package ui.devpanel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.controls.InitiumRadioButton
import app.designsystem.text.Text
import spacer.SpacerComponent

@Composable
fun ThemeDevPanelRadioItem(title: String, checked: Boolean, onCheckedChange: () -> Unit, modifier: Modifier = Modifier) {
    // Clickable precedes padding, so the 16dp padding is part of the touch target.
    Row(
        modifier = modifier
            .clickable(
                onClick = onCheckedChange
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InitiumRadioButton(
            modifier = Modifier,
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
        SpacerComponent(
            modifier = Modifier.width(16.dp),
        )
        // Weight 1f lets the title take the rest of the row width after the button and spacer.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
        )
    }
}
