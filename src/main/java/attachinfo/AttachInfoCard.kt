/*
 * Wraps AttachInfoContent in a full-width Card with the medium shape and level-one surface color,
 * passing the step number and title through unchanged.
 */
package attachinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.cards.Card
import theme.AppTheme

@Composable
internal fun AttachInfoCard(
    number: Int,
    title: String,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = AppTheme.shapes.medium,
        containerColor = AppTheme.colors.surface.on.defaultColor.lvl1,
        content = { AttachInfoContent(title, number) }
    )
}
