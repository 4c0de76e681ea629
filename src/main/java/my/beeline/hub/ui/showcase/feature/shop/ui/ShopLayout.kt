/*
 * Draws a shop section of the showcase: a header above a horizontally scrolling row of shop items.
 * The header action and each item tap are wrapped in ClickData, tagged with a NavigationSource,
 * and sent to one optional callback. The shimmer variant passes shopLayoutLambda1 to
 * ShowcaseProductLayoutShimmer, and the previews use fixed sample data.
 */
package my.beeline.hub.ui.showcase.feature.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopData

/**
 * Gap between neighbouring items in the row; the space at the row's two ends comes from
 * defaultShowcaseLayoutPaddingHorizontal instead.
 */
internal val ItemSpacing = 16.dp

@Composable
fun ShopLayout(
    content: ShopData,
    onClick: ((ClickData) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // With no items nothing is drawn, not even the header, so an empty shop leaves no blank
    // section.
    if (content.items.isEmpty()) return
    // Both callbacks go through the nullable onClick; when it is null, as in the preview, clicks
    // do nothing.
    ShowcaseProductLayout(
        header = content.header,
        modifier = modifier,
        onActionClick = {
            onClick?.invoke(ClickData(content.header.actionLink, NavigationSource.ACTION_BUTTON))
        },
        content = {
            LazyRow(
                contentPadding = PaddingValues(horizontal = defaultShowcaseLayoutPaddingHorizontal),
                horizontalArrangement = Arrangement.spacedBy(ItemSpacing)
            ) {
                // Each item sends its own link tagged PRODUCT_ITEM, so the receiver can tell item
                // taps from the header action.
                items(content.items) { item ->
                    ShopItem(item, { onClick?.invoke(ClickData(item.link, NavigationSource.PRODUCT_ITEM)) })
                }
            }
        }
    )
}

@Composable
fun ShopShimmerLayout(
    modifier: Modifier = Modifier
) {
    ShowcaseProductLayoutShimmer(
        modifier = modifier,
        content = shopLayoutLambda1
    )
}

@Composable
private fun ShopLayoutPreview() {
    InitiumTheme {
        ShopLayout(testShopDataItem, null)
    }
}

@Composable
private fun ShopShimmerLayoutPreview() {
    InitiumTheme {
        ShopShimmerLayout()
    }
}

/**
 * Public getter for the private sample: one header over three copies of testShopItem.
 */
val testShopDataItem: ShopData get() = testShopData

private val testShopData: ShopData = ShopData(
    header = LayoutHeader(
        title = "Магазин",
        isActionButtonExist = true,
        actionText = "Перейти",
        actionLink = "124",
    ),
    items = List(3) { testShopItem }
)
