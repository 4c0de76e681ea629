/*
 * Renders one subscription as a clickable card made of three parts: a title row ending in a
 * chevron, a description cut to two lines, and an optional cost badge. The card is clipped to 12
 * dp corners before the background and click handler are applied, so both the fill and the ripple
 * follow the rounded shape. The badge text depends on the placeholder flag, the item's price and
 * its extra-package flag.
 */
package subscription.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.designsystem.text.Text
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import androidx.compose.runtime.currentComposer
import purchase.SubscriptionItem

@Composable
fun ServiceItem(
    onClick: () -> Unit,
    content: SubscriptionItem,
    modifier: Modifier = Modifier,
    placeholder: Boolean = false,
    background: Color = InitiumTheme.colors.buttonColors.neutral,
) {
    // The context is read once here to resolve the string resources used by the cost badge.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(color = background, shape = RectangleShape)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = content.name,
                style = InitiumTheme.typography.body1.copy(
                    color = InitiumTheme.colors.textColors.primary,
                ),
            )

            // The chevron is decorative, so it has no content description, and it shares the
            // title's text colour.
            Icon(
                painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = InitiumTheme.colors.textColors.primary,
            )
        }
        // Long descriptions are ended with an ellipsis after two lines, which keeps card heights
        // bounded.
        Text(
            text = content.description,
            style = InitiumTheme.typography.body2.copy(
                color = InitiumTheme.colors.textColors.paragraph,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // Cost text. An extra package (bought once) shows the charge followed by "/" and the "once"
        // label; any other offer shows price exactly as it is.
        val cost = if (placeholder) {
            // While placeholder is true, the load_data text is shown in place of any price,
            // whatever the item holds.
            context.getString(R.string.load_data)
        } else {
            when {
                content.isExtraPackage -> {
                    // Example: if plus_cost formats the price into text C and once resolves to O,
                    // the badge reads "C/O".
                    val charge = context.getString(R.string.plus_cost, content.price)
                    val serviceLife = context.getString(R.string.once)
                    "$charge/$serviceLife"
                }
                else -> content.price
            }
        }
        // For an extra package the text always contains a slash. So an empty badge only comes from
        // an empty price on another offer, or from an empty load_data text, and in that case the
        // badge is not drawn at all.
        if (cost.isNotEmpty()) {
            Text(
                text = cost,
                modifier = Modifier.clip(RoundedCornerShape(8.dp))
                    .background(
                        color = InitiumTheme.colors.primaryAccentColor,
                        shape = RectangleShape,
                    )
                    .padding(
                        vertical = 4.dp, horizontal = 8.dp
                    ),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.caption,
                maxLines = 2
            )
        }
    }
}
