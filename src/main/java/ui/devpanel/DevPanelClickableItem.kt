/*
 * Draws a full-width dev panel row that calls onClick when tapped. The title fills the remaining
 * width, and a trailing chevron icon is added only when showIcon is true.
 */
package ui.devpanel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.designsystem.text.Text

@Composable
fun DevPanelClickableItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
) {
    // Clickable comes before padding in the chain, so taps on the 16dp padding also trigger
    // onClick. fillMaxWidth then stretches the row across the available width.
    Row(
        modifier = modifier
            .clickable(
                onClick = onClick
            )
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title all the width the icon does not use, which pushes the chevron
        // to the right edge.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
        )
        if (showIcon) {
            // The chevron is decorative, so it has no content description. Its painter is fetched
            // by passing currentComposer explicitly.
            Icon(
                painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
                contentDescription = null,
            )
        }
    }
}
