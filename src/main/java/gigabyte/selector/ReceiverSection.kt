/*
 * Shows who will receive the transfer in a text field that cannot be edited, with a rounded row
 * below it. That row pairs a localized caption with the available amount given by the caller. Both
 * values arrive as ready strings, and the section keeps no state of its own.
 */
package gigabyte.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import androidx.compose.material.TextField
import theme.AppTheme
import syrilix.SyriLixComponent.Localization

@Composable
fun ReceiverSection(
    localization: Localization,
    receiverLabel: String,
    availableCaption: String,
    modifier: Modifier
) {
    // The TextField has enabled false and readOnly true, so it accepts no input and its empty
    // onValueChange is never relied on; it only displays receiverLabel under the localized label.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Receiver input (read-only text field)
        TextField(
            value = receiverLabel,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            readOnly = true,
            label = {
                Text(
                    text = localization.receiverSectionLabel
                )
            }
        )

        // Available caption
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.colors.surface.on.defaultColor.lvl1)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Through weight, the caption takes the remaining width so the amount sits at the end.
            // Both texts use the primary label colour, whereas InfoCard uses secondary for its
            // captions.
            Text(
                text = localization.availableFroTransfer,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.caption,
                modifier = Modifier.weight(1f)
            )
            // The amount is shown exactly as the caller formatted it, in the subtitle style.
            Text(
                text = availableCaption,
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.subtitle
            )
        }
    }
}
