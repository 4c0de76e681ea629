/*
 * Renders one favourite payment service as a full-width clickable card. It shows a remotely loaded
 * logo, a title and subtitle from FavoriteServiceItem, and a trailing ellipsis icon. The card and
 * the ellipsis take separate callbacks: a tap on the card calls onItemClicked, and a tap on the
 * ellipsis calls onItemOptionsClicked. The card gets its shape and colours from AppTheme, and it
 * keeps no state of its own.
 */
package app.payments2

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.designsystem.text.Text
import app.ui.cards.ClickableCard
import elroVex.ui.FavoriteServiceItem
import app.theme.AppTheme

@Composable
fun PaymentItemContent(
    payment: FavoriteServiceItem,
    onItemClicked: () -> Unit,
    onItemOptionsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shapes = AppTheme.shapes.medium
    val surfaces = AppTheme.colors.surface.levels.onLevel
    val labels = AppTheme.colors.label

    // A tap anywhere on the card calls onItemClicked, except inside the ellipsis box, which has
    // its own handler. Elevation 0 keeps the card flat, so only the lvl2 background sets it apart.
    ClickableCard(
        onClick = onItemClicked,
        modifier = modifier.fillMaxWidth(1f),
        shape = shapes,
        backgroundColor = surfaces.lvl2,
        elevation = 0,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image comes from payment.imageUrl through Coil. Because clip comes before
            // padding, the 8 percent rounding (about 2.6dp) applies to the 32dp bounds, and the
            // picture is drawn in the inner 24dp.
            AsyncImage(
                contentDescription = null,
                modifier = Modifier.size(32.dp)
                    .clip(RoundedCornerShape(8))
                    .padding(4.dp),
                model = payment.imageUrl,
            )
            // weight(1f) gives the text column all the width the logo and ellipsis leave free, so
            // the ellipsis stays pinned at the row's end whatever the title length.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title or subtitle is shown as an empty string. Each line is capped at one
                // line, so the card height stays the same for long names.
                Text(
                    text = payment.title ?: "",
                    color = labels.primary,
                    maxLines = 1,
                    style = AppTheme.typography.subtitle
                )
                Text(
                    text = payment.subtitle ?: "",
                    color = labels.paragraph,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )
            }
            // The inner clickable takes taps inside this box, so they call onItemOptionsClicked
            // and not the card's onItemClicked.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.clickable(
                    onClick = onItemOptionsClicked
                )
            ) {
                // The ellipsis is decorative, with no content description, and it is tinted with
                // the primary label colour to match the title.
                Image(
                    modifier = Modifier.size(24.dp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_ellipsis_vertical),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(labels.primary)
                )
            }
        }
    }
}
