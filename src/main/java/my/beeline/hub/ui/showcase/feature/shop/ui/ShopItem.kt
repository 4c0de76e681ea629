/*
 * Renders a fixed-width, bordered, clickable product card for a shop showcase, and a shimmer
 * placeholder with the same outer size and spacing. ShopItem stacks an image with an optional
 * badge over its lower-left corner, a title cut to two lines, an optional price, and credit info
 * that appears only when both credit fields are present. ShopShimmerItem repeats that layout with
 * shimmering spacers, so a loading list keeps its shape when real items arrive. Both read their
 * sizes from the private dp constants at the end, so changing one changes both the card and its
 * placeholder.
 */
package my.beeline.hub.ui.showcase.feature.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopItem

/**
 * Draws one card for item. clickable sits on the outer Box, so a tap anywhere inside the card,
 * padding included, calls onItemClick.
 */
@Composable
fun ShopItem(
    item: ShopItem,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val initiumTheme = InitiumTheme
    val rShapes = initiumTheme.shapes
    // The fixed card width is added to the caller's modifier.
    val theme = modifier.width(cardWidth)

    Box(
        modifier = theme
            .border(
                width = borderWidth,
                color = initiumTheme.colors.borderColors.disabled,
                shape = rShapes.medium
            )
            .clickable(onClick = onItemClick),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(contentPadding)
        ) {
            // The Box aligns BottomStart, so the badge's bottom edge lines up with the bottom of
            // the 116 dp image box. That box includes the 8 dp padding below the drawn picture, so
            // the badge partly overlaps that strip.
            Box(
                contentAlignment = Alignment.BottomStart,
            ) {
                AsyncImage(
                    model = item.iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .width(imageWidth)
                        .height(imageHeight)
                        .padding(bottom = imageBottomPadding),
                    contentScale = ContentScale.Fit
                )

                // Only the first tag is shown. The isNotEmpty check keeps first() from throwing on
                // an empty list.
                if (item.tags.isNotEmpty()) {
                    Text(
                        text = item.tags.first(),
                        modifier = Modifier
                            .background(
                                color = initiumTheme.colors.borderColors.informative,
                                shape = rShapes.small
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = initiumTheme.colors.textColors.onColor,
                        style = initiumTheme.typography.caption,
                    )
                }
            }

            Text(
                text = item.title,
                modifier = Modifier.padding(top = titleTopPadding),
                color = initiumTheme.colors.textColors.primary,
                style = initiumTheme.typography.body1Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // A null or empty price hides the row. The isNullOrEmpty contract lets item.price be
            // passed as a non-null String.
            if (!item.price.isNullOrEmpty()) {
                Text(
                    text = item.price,
                    modifier = Modifier.padding(top = priceTopPadding),
                    color = initiumTheme.colors.textColors.primary,
                    style = initiumTheme.typography.body1Medium,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Both credit values are required. If either is null or empty, the credit row is left
            // out while the rest of the card still renders.
            if (!item.creditPrice.isNullOrEmpty() && !item.creditPeriod.isNullOrEmpty()) {
               ShopProductCreditInfo(
                   item.creditPrice,
                   item.creditPeriod,
                   modifier = Modifier.padding(top = creditTopPadding)
               )
            }
        }
    }
}

/**
 * Loading placeholder that uses the same width, border, padding and gaps as ShopItem, so swapping
 * it for a real card does not shift the list.
 */
@Composable
fun ShopShimmerItem(modifier: Modifier = Modifier) {
    val initiumTheme = InitiumTheme
    val rShapes = initiumTheme.shapes

    Box(
        modifier = modifier
            .width(cardWidth)
            .border(
                width = borderWidth,
                color = initiumTheme.colors.borderColors.disabled,
                shape = rShapes.medium
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(contentPadding)
        ) {
            Spacer(
                modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight)
                    .padding(bottom = imageBottomPadding)
                    .shimmer()
            )

            // This 48 dp block stands in for the title, which can take up to two lines.
            Spacer(
                modifier = Modifier
                    .padding(top = titleTopPadding)
                    .height(48.dp)
                    .fillMaxWidth()
                    .shimmer()
            )

            // The bottom padding reproduces the gap the real card leaves above the credit info.
            Spacer(
                modifier = Modifier
                    .padding(top = priceTopPadding, bottom = creditTopPadding)
                    .height(20.dp)
                    .fillMaxWidth()
                    .shimmer()
            )

            // The credit shimmer is drawn every time, although the real card shows credit only
            // when both credit fields are set.
            ShopProductCreditInfoShimmer()
        }
    }
}

@Preview
@Composable
private fun ShopItemPreview() {
    InitiumTheme {
        ShopItem(item = testShopItem, onItemClick = {})
    }
}

@Preview
@Composable
private fun ShopItemShimmerPreview() {
    InitiumTheme {
        ShopShimmerItem()
    }
}

/**
 * With the border drawn inside the bounds, 192 dp minus 2 × 16 dp of content padding leaves 160
 * dp. That matches imageWidth, so the image spans the full content width.
 */
private val cardWidth = 192.dp
private val borderWidth = 2.dp
private val contentPadding = 16.dp

private val imageWidth = 160.dp
private val imageHeight = 116.dp
private val imageBottomPadding = 8.dp

private val titleTopPadding = 8.dp

private val priceTopPadding = 12.dp

private val creditTopPadding = 4.dp

/**
 * Sample data for ShopItemPreview. Every optional field is filled, so the badge, price and credit
 * row all appear in the preview.
 */
val testShopItem = ShopItem(
    title = "Vivo Y20 64GB Nebula Blue",
    link = "123",
    iconUrl = "123",
    price = "589 200 ₸",
    creditPrice = "69 200 ₸",
    creditPeriod = "12 мес",
    tags = listOf("+ Тариф в комплекте")
)
