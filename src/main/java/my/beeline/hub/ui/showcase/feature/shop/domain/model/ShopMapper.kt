/*
 * Converts a ShowcaseShopResponse into ShopData: a missing category title fails the whole mapping,
 * while devices lacking a name, image or link are dropped.
 */
package my.beeline.hub.ui.showcase.feature.shop.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.showcase.models.shop.ShowcaseShopResponse
import my.beeline.hub.utils.takeIfNotEmpty

object ShopMapper {
    fun map(response: ShowcaseShopResponse): ShopData {

        val title = response.categoryInfo?.title
        val buttonText = response.detailsAction?.name
        val buttonUrl = response.detailsAction?.url

        // A null or empty title throws IllegalStateException, so callers get no header-less block.
        if (title.isNullOrEmpty()) throw IllegalStateException("Shop data mapping error, title must not be empty ")

        // The action button exists only when both text and URL are non-empty; for example, text
        // "All" with a null URL gives false and an empty link.
        val header = LayoutHeader(
            title = title,
            isActionButtonExist = !buttonText.isNullOrEmpty() && !buttonUrl.isNullOrEmpty(),
            actionText = buttonText.orEmpty(),
            actionLink = buttonUrl.orEmpty()
        )
        val items = response.devices.mapNotNull {
            // When takeIfNotEmpty yields null, the lambda returns null and mapNotNull skips that
            // device.
            val itemTitle = it.name?.takeIfNotEmpty() ?: return@mapNotNull null
            val itemIconUrl = it.imageUrl?.takeIfNotEmpty() ?: return@mapNotNull null
            val itemLink = it.url?.takeIfNotEmpty() ?: return@mapNotNull null
            // Null or empty labels are removed, and a null label list gives an empty tag list.
            val itemTag = it.labels?.filterNot { it.isNullOrEmpty() }?.map { it.toString() }.orEmpty()
            val itemPrice = it.price
            val itemCreditPeriod = it.creditPeriod
            val itemCreditPrice = it.creditPayment

            ShopItem(
                title = itemTitle,
                iconUrl = itemIconUrl,
                link = itemLink,
                price = itemPrice,
                creditPrice = itemCreditPrice,
                creditPeriod = itemCreditPeriod,
                tags = itemTag
            )
        }
        return ShopData(
            header = header,
            items = items,
        )
    }
}
