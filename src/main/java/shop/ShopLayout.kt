/*
 * Shows shop content as a product showcase section and offers a matching shimmer placeholder for
 * the loading state. The same items and click handler go to ShowcaseProductLayout twice: once as a
 * lazy list builder through shopItems, and once to ShopLayoutItemsFactory as trailing content.
 */
package shop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import showcase2.ShopContent
import showcase2.ShopItem
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer

@Composable
internal fun ShopLayout(
    content: ShopContent,
    onItemClick: (ShopItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before anything is composed means an empty item list shows nothing, not even the
    // header.
    if (content.items.isEmpty()) {
        return
    }
    ShowcaseProductLayout(
        header = content.header,
        modifier = modifier,
        listContent = { shopItems(content.items, onItemClick) },
    ) {
        ShopLayoutItemsFactory(content, onItemClick)
    }
}

@Composable
internal fun ShopShimmerLayout(modifier: Modifier = Modifier) {
    ShowcaseProductLayoutShimmer(modifier = modifier) {
        ShopItemShimmer()
    }
}

private val sampleContent = ShopContent(
    LayoutHeader("Магазин", true, "Перейти", "124"),
    List(3) { SampleItem },
)

internal val ContentPadding = 16.dp
