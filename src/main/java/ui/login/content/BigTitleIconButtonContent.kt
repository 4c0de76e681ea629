/*
 * Draws a tile with a caller-supplied icon at the start of a row and a chevron pushed to the far
 * end, with a text label beneath them. The class is itself a composable function value: callers
 * build it with a label and a painter, then invoke it inside a composition. It keeps no state and
 * handles no clicks, so whatever wraps it must supply those.
 */
package ui.login.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import androidx.compose.runtime.currentComposer
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.designsystem.text.Text
import app.theme.AppTheme

class BigTitleIconButtonContent(
    private val label: String,
    private val icon: Painter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                )

                // The weighted spacer takes all leftover row width, which pushes the chevron to
                // the trailing edge whatever the size of the first icon.
                Spacer(
                    modifier = Modifier.weight(1f)
                )

                // The chevron painter is fetched by passing the current composer directly, so this
                // call only works while invoke is running inside a composition.
                Icon(
                    painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
                    contentDescription = null,
                    tint = AppTheme.colors.label.tretiary,
                )
            }

            Text(
                modifier = Modifier,
                text = label,
                style = AppTheme.typography.label,
            )
        }
    }
}
