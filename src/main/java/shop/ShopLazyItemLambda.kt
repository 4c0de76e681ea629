/*
 * Adds one lazy list entry per shop item, copies its fields into the card model, and passes the
 * original item back through the click handler.
 */
package shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import my.beeline.hub.ui.showcase.feature.shop.ui.ShopItem as ShopCard
import showcase2.ShopItem
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopItem as ShopCardItem

internal fun LazyListScope.shopItems(
    items: List<ShopItem>,
    onItemClick: (ShopItem) -> Unit,
) {
    items(items) { item ->
        val card = with(item) { ShopCardItem(title, iconUrl, link, price, creditPrice, creditPeriod, tags) }
        ShopCard(card, { onItemClick(item) })
    }
}
