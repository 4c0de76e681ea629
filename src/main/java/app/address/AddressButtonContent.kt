/*
 * Lays out the content of an address button: a heading, an optional one-line subheading and a
 * trailing chevron. The subheading decides both whether a second line appears and which style the
 * heading uses. The heading colour comes from a State, so a colour change triggers recomposition.
 */
package app.address

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.material.Icon
import app.designsystem.theme.AppTheme
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon

internal class AddressButtonContent(
    val subheading: String?,
    val heading: String,
    val color: State<Color>,
) : @Composable (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // animateContentSize animates the height change when the subheading line appears or
        // disappears.
        Row(
            modifier = Modifier.fillMaxWidth().animateContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all width left after the icon, which keeps the
            // chevron pinned to the end.
            Column(modifier = Modifier.weight(1f)) {
                // A null or empty subheading gives body2; any other text makes the heading
                // body1Semibold, e.g. null gives one body2 line and "Flat 4" gives a semibold
                // heading plus a body2 line.
                val textStyle = if (!subheading.isNullOrEmpty()) AppTheme.typography.body1Semibold else AppTheme.typography.body2
                Text(
                    text = heading,
                    color = color.value,
                    style = textStyle
                )
                // Uses the same test as the style choice, so the heading style and the presence of
                // the second line always agree.
                if (!subheading.isNullOrEmpty()) {
                    // Capped at one line with an ellipsis so long addresses never push the row
                    // taller.
                    Text(
                        text = subheading,
                        color = AppTheme.colors.label.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body2
                    )
                }
            }
            // Null contentDescription marks the icon as decorative, and rotate(90f) turns it a
            // quarter turn clockwise.
            Icon(
                imageVector = ChevronDefaultRightOutlinedIcon(),
                contentDescription = null,
                modifier = Modifier.height(24.dp).rotate(90f),
                tint = AppTheme.colors.label.secondary
            )
        }
    }
}
