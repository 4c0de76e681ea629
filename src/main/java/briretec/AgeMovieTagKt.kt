/*
 * Draws the given text inside a yellow accent surface with the theme's small shape, padded 6dp
 * horizontally and 4dp vertically around the text.
 */
package briretec

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.surface.Surface
import app.designsystem.text.Text
import theme.AppTheme

private val tagHorizontalPadding = 6.dp
private val tagVerticalPadding = 4.dp

@Composable
internal fun AgeMovieTag(text: String, modifier: Modifier = Modifier) {
    // The 8dp padding sits outside the surface, so the yellow area is text plus 12 by 8dp; for
    // example, 40x16dp text makes a 52x24dp tag taking 68x40dp of layout.
    Surface(
        modifier = modifier.padding(8.dp),
        shape = AppTheme.shapes.small,
        color = AppTheme.colors.decorative.yellow.accent,
        content = {
            Text(
                text = text,
                modifier = Modifier.padding(
                    horizontal = tagHorizontalPadding,
                    vertical = tagVerticalPadding
                )
            )
        }
    )
}
