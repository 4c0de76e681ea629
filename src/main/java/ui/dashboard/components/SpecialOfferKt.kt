/*
 * Defines two special-offer cards, each a flat ClickableCard in the medium shape that forwards
 * taps to onClick. The V1 card passes the offer unchanged to SpecialOfferV1Content for its body.
 * The V2 card draws the offer image across the whole card and lays a panel over its left half with
 * a discount badge, the type and title, and the old and discounted prices. Null text fields show
 * as empty strings, so missing values leave blank lines rather than removing slots.
 */
package ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import card.ClickableCard
import coil.compose.AsyncImage
import ui.dashboard.components.SpecialOffer
import app.designsystem.text.Text
import theme.AppTheme

/**
 * Small pill badge: the clip comes before the background so the positive color fills the rounded
 * shape, and the padding sits inside the fill around the inverse-colored caption.
 */
@Composable
private fun DiscountPercent(text: String, modifier: Modifier = Modifier) =
    Text(
        modifier = modifier
            .clip(AppTheme.cornerShapes.medium)
            .background(AppTheme.colors.label.positive, RectangleShape)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        text = text,
        style = AppTheme.typography.caption.copy(
            color = AppTheme.colors.labelColors.inverse.primary,
        )
    )

/**
 * Card for the V1 offer shape; only the shell is built here, and the content layout lives in
 * SpecialOfferV1Content.
 */
@Composable
fun SpecialOffer(
    onClick: () -> Unit,
    offer: SpecialOffer.SpecialOfferV1,
    modifier: Modifier
) = ClickableCard(
    onClick = onClick,
    modifier = modifier,
    shape = AppTheme.shapes.medium,
    elevation = 0.dp,
) {
    SpecialOfferV1Content(offer)
}

@Composable
fun SpecialOfferV2(
    onClick: () -> Unit,
    offer: SpecialOffer.SpecialOfferV2,
    modifier: Modifier
) = ClickableCard(
    onClick = onClick,
    modifier = modifier,
    shape = AppTheme.shapes.medium,
    elevation = 0.dp,
) {
    Box(
        modifier = Modifier.fillMaxSize()
            .background(
                color = AppTheme.colors.background.defaultColor,
                shape = RectangleShape,
            ),
    ) {
        // ContentScale.None draws the image at its own size without scaling it to the card, over
        // the default background color.
        AsyncImage(
            model = offer.iconUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.None,
        )
        // Text panel over the left half of the image
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp))
                .fillMaxWidth(0.5f)
                .fillMaxHeight()
                .background(AppTheme.palette.base.surface.secondary, RectangleShape)
                .padding(12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The panel spreads its children with SpaceBetween: with a badge there are three slots
            // (top, middle, bottom), but a null or empty discount leaves two, so type and title
            // move to the top edge and prices stay at the bottom.
            if (!offer.discount.isNullOrEmpty()) {
                DiscountPercent(offer.discount)
            }
            Column {
                Text(
                    text = offer.type ?: "",
                    style = AppTheme.typography.caption.copy(
                        color = AppTheme.colors.label.secondary,
                    )
                )
                Text(
                    text = offer.title ?: "",
                    style = AppTheme.typography.title.copy(
                        color = AppTheme.colors.label.primary,
                    )
                )
            }
            Column {
                // The original price is struck through in the smaller caption style; the
                // discounted price below it uses the larger subtitle style.
                Text(
                    text = offer.price ?: "",
                    style = AppTheme.typography.caption.copy(
                        color = AppTheme.colors.label.secondary,
                        textDecoration = TextDecoration.LineThrough,
                    )
                )
                Text(
                    text = offer.discountPrice ?: "",
                    style = AppTheme.typography.subtitle.copy(
                        color = AppTheme.colors.label.primary,
                    )
                )
            }
        }
    }
}
