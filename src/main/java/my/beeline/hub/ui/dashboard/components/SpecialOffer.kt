package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.domain.SpecialOffer

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SpecialOffer(
    onClick: () -> Unit,
    offer: SpecialOffer.SpecialOfferV1,
    modifier: Modifier = Modifier
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = InitiumTheme.shapes.medium,
        elevation = 0.dp
    ) {
        // This image has no size modifier of its own, so the card's content size follows the
        // modifier passed in by the caller.
        AsyncImage(
            model = offer.iconUrl,
            contentDescription = null,
            modifier = Modifier
                .background(InitiumTheme.colors.primaryAccentColor),
            contentScale = ContentScale.FillBounds,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SpecialOfferV2(
    onClick: () -> Unit,
    offer: SpecialOffer.SpecialOfferV2,
    modifier: Modifier = Modifier
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = InitiumTheme.shapes.medium,
        elevation = 0.dp
    ) {
        // The secondary background shows through wherever the image has not loaded or has
        // transparent areas.
        Box(Modifier.fillMaxSize().background(InitiumTheme.colors.backgroundColors.secondary)) {
            // FillBounds stretches the image to the card's size without keeping its aspect ratio,
            // so the card's modifier decides the final shape.
            AsyncImage(
                model = offer.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // The accent panel covers the left half of the card and rounds only its inner right
            // corners, so the image stays visible on the right.
            Column(
                Modifier
                    .clip(RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp))
                    .fillMaxWidth(fraction = 0.5f)
                    .fillMaxHeight()
                    .background(InitiumTheme.colors.primaryAccentColor)
                    .padding(12.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // An empty or null discount drops the badge entirely, so SpaceBetween spaces only
                // the two remaining text groups.
                if (!offer.discount.isNullOrEmpty()) {
                    DiscountPercent(offer.discount)
                }
                Column(verticalArrangement = Arrangement.Top) {
                    // Null type or title becomes an empty string, so the text slot stays in the
                    // layout and the column keeps its spacing.
                    Text(
                        offer.type.orEmpty(),
                        style = InitiumTheme.typography.caption.copy(color = InitiumTheme.colors.textColors.secondary)

                    )
                    Text(
                        offer.title.orEmpty(),
                        style = InitiumTheme.typography.subtitle2Medium.copy(color = InitiumTheme.colors.textColors.primary)
                    )
                }
                Column(verticalArrangement = Arrangement.Top) {
                    // The original price is struck through and sits above the discounted price; a
                    // null value renders as an empty line that still takes up space.
                    Text(
                        offer.price.orEmpty(),
                        style = InitiumTheme.typography.caption.copy(
                            textDecoration = TextDecoration.LineThrough,
                            color = InitiumTheme.colors.textColors.secondary
                        )
                    )
                    Text(
                        offer.discountPrice.orEmpty(),
                        style = InitiumTheme.typography.body2Medium.copy(color = InitiumTheme.colors.textColors.primary)
                    )
                }
            }
        }
    }
}

@Composable
private fun DiscountPercent(
    discount: String,
    modifier: Modifier = Modifier,
) {
    // The badge takes its own clip, background and padding, so the caller's modifier only
    // positions it.
    Text(
        discount,
        modifier = modifier
            .clip(InitiumTheme.shapes.small)
            .background(InitiumTheme.colors.textColors.negative)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = InitiumTheme.typography.caption.copy(color = InitiumTheme.colors.textColors.onColor)
    )
}

@Preview
@Composable
private fun PreviewDiscountPercent() {
    InitiumTheme {
        DiscountPercent("50% off")
    }
}

@Preview
@Composable
private fun PreviewSpecialOffer1() {
    InitiumTheme {
        SpecialOffer(
            {},
            SpecialOffer.SpecialOfferV1(
                "",
                "",
                ""
            )
        )
    }
}

@Preview
@Composable
private fun PreviewSpecialOffer2() {
    InitiumTheme {
        SpecialOfferV2(
            {},
            SpecialOffer.SpecialOfferV2(
                title = "Shaba Lite:\nUnlimited internet for only 14 days",
                deeplink = "",
                iconUrl = "",
                type = "Package",
                price = "27.55 сом",
                discount = "42% off",
                discountPrice = "27.55 сом",
            )
        )
    }
}
