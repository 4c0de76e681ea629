/*
 * Draws one Payment as a flat, full-width Material card holding a remote image tile, the payment's
 * name above its recipient, and a dots icon at the end. Taps on the card body call onItemClicked,
 * and taps on the dots icon call onItemOptionsClicked instead. A null name or recipient is shown
 * as empty text.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment

private val iconTint = Color(0xFF10083F)

/**
 * The Card overload that takes onClick requires ExperimentalMaterialApi, which is why the opt-in
 * is here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentItemContent(
    payment: Payment, onItemClicked: () -> Unit, onItemOptionsClicked: () -> Unit, modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = onItemClicked,
        elevation = 0.dp,
        shape = InitiumTheme.shapes.medium,
        backgroundColor = InitiumTheme.colors.backgroundColors.primary
    ) {
        Row(
            modifier = Modifier.padding(vertical = 12.dp, horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters here. size fixes a 32 dp tile, clip rounds it before
            // background paints the accent colour, and the padding applied last insets the image
            // by 4 dp, leaving a 24 dp picture inside the coloured square. Coil loads
            // payment.image asynchronously, so the tile shows only its background until the image
            // arrives.
            AsyncImage(
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(InitiumTheme.colors.primaryAccentColor)
                    .padding(4.dp),
                model = payment.image,
                contentDescription = null
            )

            // weight(1f) gives the text column all the width left after the image and the dots
            // icon, so a long name is cut off with an ellipsis on one line instead of pushing the
            // icon out of the row.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = payment.name.orEmpty(),
                    color = InitiumTheme.colors.textColors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = InitiumTheme.typography.subtitle1Medium
                )
                Text(
                    text = payment.recipient.orEmpty(),
                    color = InitiumTheme.colors.textColors.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = InitiumTheme.typography.body2
                )
            }

            // This clickable sits inside the clickable Card, so it consumes taps on the icon and
            // the card's onItemClicked does not fire for them.
            Box(modifier = Modifier.clickable(onClick = onItemOptionsClicked)) {
                Image(
                    modifier = Modifier.size(24.dp),
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_horizontal_dots),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(iconTint)
                )
            }
        }
    }
}
