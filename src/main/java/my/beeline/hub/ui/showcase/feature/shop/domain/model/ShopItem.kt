/*
 * Holds one shop device, where price and credit fields may be null.
 */
package my.beeline.hub.ui.showcase.feature.shop.domain.model

data class ShopItem(
    val title: String,
    val iconUrl: String,
    val link: String,
    val price: String?,
    val creditPrice: String?,
    val creditPeriod: String?,
    val tags: List<String>,
)
