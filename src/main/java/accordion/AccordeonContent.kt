/*
 * Draws the accordion body: a title row with an arrow rotated by the caller's animated angle, and
 * the description beneath it while the flag is true. It reads both states but never writes them;
 * the caller owns toggling. Reading .value during composition makes this recompose on each change.
 */
package accordion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.text.Text
import theme.AppTheme
import androidx.compose.ui.draw.rotate
import my.beeline.hub.designsystem.icons.ArrowForward
import my.beeline.hub.designsystem.icons.InitiumIcons

@Composable
internal fun AccordeonContent(
    description: String,
    title: String,
    arrowRotation: State<Float>,
    expanded: MutableState<Boolean>
) {
    // The 16 dp side and 12 dp vertical padding sit inside the full-width column, so the card's
    // clickable area includes them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title whatever width is left after the 16 dp spacer and the
            // icon, so a long title wraps instead of pushing the arrow out.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.label.primary
                )
            )
            Spacer(modifier = Modifier.width(16.dp))
            // rotate reads the animated value on each frame, going from 90 degrees collapsed to
            // 270 expanded.
            Icon(
                imageVector = InitiumIcons.ArrowForward,
                contentDescription = "Drop-down arrow",
                modifier = Modifier.rotate(arrowRotation.value),
            )
        }
        // When collapsed, the description is left out of composition entirely rather than hidden,
        // which changes the height the parent animates.
        if (expanded.value) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                text = description
            )
        }
    }
}
