/*
 * Holds one shop entry's display and link data; the price and credit fields may be null.
 */
package showcase2

data class ShopItem(
    val title: String,
    val iconUrl: String,
    val link: String,
    val price: String?,
    val creditPrice: String?,
    val creditPeriod: String?,
    val tags: List<String>
)
