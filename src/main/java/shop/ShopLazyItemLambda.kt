package shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import showcase2.ShopItem

internal fun LazyListScope.shopItems(
    items: List<ShopItem>,
    onItemClick: (ShopItem) -> Unit,
) {
    // Each row's click lambda captures its own item, so the callback always receives the item that
    // was tapped.
    items(items) { item ->
        ShopItem(item, { onItemClick(item) })
    }
}
