/*
 * Renders one subscription item as a rounded, clickable card with a title row ending in an arrow
 * icon, a description of up to two lines, and a price badge shown only when the price is
 * non-empty. The whole card is one click target, and onClick takes no arguments, so the caller
 * must capture which item it belongs to.
 */
package my.beeline.hub.feature.subscription.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.subscription.api.SubscriptionItem

@Composable
fun ServiceItem(
    onClick: () -> Unit,
    content: SubscriptionItem,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: clip comes before background so the fill is rounded, and clickable
    // comes before padding so the ripple and touch area cover the padded edge too.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(InitiumTheme.colors.buttonColors.neutral)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // SpaceBetween pins the name to the start and the arrow to the end; the name has no line
        // limit, so a long name wraps rather than truncating.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = content.name,
                style = InitiumTheme.typography.subtitle1Medium.copy(
                    color = InitiumTheme.colors.textColors.primary,
                ),
            )

            // A null contentDescription marks the arrow as decorative, so accessibility services
            // skip it and announce only the card's text.
            Icon(
                imageVector = Icons.Rounded.ArrowForwardIos,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = InitiumTheme.colors.textColors.primary,
            )
        }

        Text(
            text = content.description,
            style = InitiumTheme.typography.body2.copy(
                color = InitiumTheme.colors.textColors.secondary,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // Keyed on content, so a new item recomputes the price; hasPrice then changes only when
        // the price string does, for example "" gives false and no badge.
        val price = remember(content) { content.price }
        val hasPrice = remember(price) { price.isNotEmpty() }

        // The price badge is shown only when the item has a price
        if (hasPrice) {
            Text(
                text = content.price,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(InitiumTheme.colors.primaryAccentColor)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                maxLines = 2,
                style = InitiumTheme.typography.body2Medium.copy(
                    color = InitiumTheme.colors.textColors.primary,
                ),
            )
        }
    }
}

@Composable
@Preview
private fun ServiceItemPreview() {
    InitiumTheme {
    }
}
