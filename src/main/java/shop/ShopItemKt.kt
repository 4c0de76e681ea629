/*
 * Draws a fixed-width shop product card and a matching shimmer placeholder in Compose. Both use
 * the dp sizes declared at the top, so they share a width, border and padding. The card stacks an
 * image with an optional first badge over it, a title of up to two lines, an optional old price,
 * and credit info shown only when both price texts exist. Clicks anywhere on the card go to
 * onItemClick. SampleItem is a ready-made ShopItem value.
 */
package shop

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import spacer.SpacerComponent
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.shimmer.shimmer
import showcase2.ShopItem
import theme.AppTheme

/**
 * Sizes are plain floats converted with .dp where they are used. A 192 wide card minus 16 padding
 * on each side leaves 160 for content, which equals ImageWidth.
 */
val ItemWidth: Float = 192f
val BorderWidth: Float = 2f
val ContentPadding: Float = 16f
val ImageWidth: Float = 160f
val ImageHeight: Float = 116f
val SmallSpacing: Float = 8f
/**
 * TitleSpacing is set from SmallSpacing, so changing SmallSpacing also moves the title gap.
 */
val TitleSpacing: Float = SmallSpacing
val PriceSpacing: Float = 12f
val TinySpacing: Float = 4f

val SampleItem: ShopItem = ShopItem(
    "Vivo Y20 64GB Nebula Blue",
    "123",
    "123",
    "589 200 \u20b8",
    "69 200 \u20b8",
    "12 \u043c\u0435\u0441",
    listOf("+ \u0422\u0430\u0440\u0438\u0444 \u0432 \u043a\u043e\u043c\u043f\u043b\u0435\u043a\u0442\u0435"),
)

@Composable
fun ShopItem(
    item: ShopItem,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clip comes before border and clickable, so both the content and the click ripple are cut to
    // the listItem shape.
    Box(
        modifier = modifier
            .width(ItemWidth.dp)
            .clip(AppTheme.shapes.listItem)
            .border(
                width = BorderWidth.dp,
                color = AppTheme.colors.skeletons.base,
                shape = AppTheme.shapes.listItem
            )
            .clickable(onClick = onItemClick),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier.padding(ContentPadding.dp)
        ) {
            // Product Image
            Box(
                contentAlignment = Alignment.BottomStart
            ) {
                // The bottom padding sits inside the 116 height, so the drawn image is 108 tall.
                // The badge is aligned to the Box bottom, so it starts in that 8 dp strip and
                // overlaps the image when it is taller than 8 dp.
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .width(ImageWidth.dp)
                        .height(ImageHeight.dp)
                        .padding(bottom = SmallSpacing.dp),
                    contentScale = ContentScale.Crop,
                )

                // Only the first badge is shown, and any further badges are ignored.
                if (item.badges.isNotEmpty()) {
                    Text(
                        modifier = Modifier
                            .background(
                                shape = AppTheme.shapes.button,
                                color = AppTheme.colors.skeletons.highlight
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        style = AppTheme.typography.tiny,
                        color = AppTheme.colors.labels.onAccent.primary,
                        text = item.badges.first(),
                    )
                }
            }

            Text(
                modifier = Modifier.padding(top = TitleSpacing.dp),
                text = item.title,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.bodyEmphasized,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            // Both a null and an empty old price hide this line.
            if (!item.oldPriceText.isNullOrEmpty()) {
                Text(
                    modifier = Modifier.padding(top = PriceSpacing.dp),
                    text = item.oldPriceText,
                    color = AppTheme.colors.label.primary,
                    style = AppTheme.typography.bodyEmphasized,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Credit info needs both texts, and if either is null or empty nothing takes its
            // place.
            if (!item.priceText.isNullOrEmpty() && !item.priceDescriptionText.isNullOrEmpty()) {
                ShopProductCreditInfo(
                    modifier = Modifier.padding(top = TinySpacing.dp),
                    priceText = item.priceText,
                    monthlyPriceText = item.priceDescriptionText
                )
            }
        }
    }
}

@Composable
fun ShopShimmerItem(modifier: Modifier = Modifier) {
    // Uses the same width, border and padding as ShopItem, without clip or click, so the
    // placeholder takes up the card's horizontal space.
    Box(
        modifier = modifier
            .width(ItemWidth.dp)
            .border(
                width = BorderWidth.dp,
                color = AppTheme.colors.skeletons.base,
                shape = AppTheme.shapes.listItem
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier.padding(ContentPadding.dp)
        ) {
            // Product Image
            SpacerComponent(
                Modifier
                    .width(ImageWidth.dp)
                    .height(ImageHeight.dp)
                    .padding(bottom = SmallSpacing.dp)
                    .shimmer()
            )

            // A fixed 48 dp block stands in for the title, which can take up to two lines.
            SpacerComponent(
                modifier = Modifier
                    .padding(top = TitleSpacing.dp)
                    .height(48.dp)
                    .fillMaxWidth()
                    .shimmer(),
            )

            // This block has PriceSpacing above and TinySpacing below, matching the gaps around
            // the old price and credit info in the card.
            SpacerComponent(
                modifier = Modifier
                    .padding(top = PriceSpacing.dp, bottom = TinySpacing.dp)
                    .height(20.dp)
                    .fillMaxWidth()
                    .shimmer(),
            )

            // The credit-info shimmer is always shown, while the card shows credit info only when
            // both price texts exist.
            ShopProductCreditInfoShimmer()
        }
    }
}
