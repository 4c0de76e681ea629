/*
 * Draws a one-line footer row with a text label on the left and a switch on the right, both on the
 * theme's primary background. The switch holds no state of its own: it shows only the checked
 * value passed in and reports each tap through onCardAttachStateChanged. The caller must store
 * that new value and pass it back, or the switch will not move.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.controls.InitiumSwitch
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun BalanceFooter(
    checked: Boolean,
    label: String,
    onCardAttachStateChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // maxLines = 1 clips a long label to one line, so the row height is set by the padding and
        // the 24 dp switch.
        Text(
            text = label,
            color = InitiumTheme.colors.textColors.primary,
            maxLines = 1,
            style = InitiumTheme.typography.body2Medium,
        )
        InitiumSwitch(
            checked = checked,
            onCheckedChange = onCardAttachStateChanged,
            modifier = Modifier.height(24.dp)
        )
    }
}

@Composable
private fun BalanceFooterPreview() {
    // Local state plays the caller's role here: the callback writes the new value back, so the
    // switch toggles in the preview.
    var checked by remember { mutableStateOf(true) }
    InitiumTheme {
        BalanceFooter(
            checked = checked,
            label = "Label",
            onCardAttachStateChanged = { checked = it },
        )
    }
}
