/*
 * Renders one list cell as a horizontal row on the secondary background: an optional leading slot,
 * a weighted title and subtitle block, an optional right-aligned trailing title and subtitle
 * column, and an optional trailing slot, separated by 16dp gaps. The row is clickable only when a
 * handler is passed. Because clickable comes before padding in the chain, the touch area and
 * ripple cover the padded region too. Every text ellipsizes after three lines.
 */
package my.beeline.hub.designsystem.component.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun InitiumCellItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    startContent: (@Composable () -> Unit)? = null,
    endContent: (@Composable () -> Unit)? = null,
    subtitle: String? = null,
    trailingTitle: String? = null,
    trailingSubtitle: String? = null,
    onClick: (() -> Unit)? = null
) = Row(
    modifier = modifier
        .background(InitiumTheme.colors.backgroundColors.secondary)
        .fillMaxWidth()
        .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
        .padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    startContent?.invoke()

    // The weight gives this block all the width left over by the other children, so the trailing
    // texts and end slot stay at the right edge and long titles wrap instead of pushing them out.
    // It is emitted even when title is null.
    Row(
        modifier = Modifier.weight(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Top) {

            // The subtitle is only shown together with a title
            title?.let { title ->
                Text(
                    text = title,
                    style = InitiumTheme.typography.subtitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        color = InitiumTheme.colors.textColors.secondary,
                        style = InitiumTheme.typography.body2,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }
        }
    }

    // This column is emitted only when at least one trailing text exists, so an empty child never
    // adds an extra 16dp gap.
    if (trailingTitle != null || trailingSubtitle != null) {
        Column(horizontalAlignment = Alignment.End) {
            trailingTitle?.let { trailingTitle ->
                Text(
                    text = trailingTitle,
                    style = InitiumTheme.typography.subtitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
            trailingSubtitle?.let { trailingSubtitle ->
                Text(
                    text = trailingSubtitle,
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }
    }

    endContent?.invoke()
}

/**
 * The preview fills all four texts but passes no slots and no click handler, so it shows a row
 * without a ripple.
 */
@Preview
@Composable
private fun CellItemPreview() {
    InitiumTheme {
        InitiumCellItem(
            title = "Title",
            subtitle = "Subtitle",
            trailingTitle = "Value",
            trailingSubtitle = "Details"
        )
    }
}
