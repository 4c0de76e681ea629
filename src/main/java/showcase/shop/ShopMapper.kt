/*
 * Maps the account data source's response into the shop screen model. A successful load becomes a
 * header plus a filtered list of ShopItem inside ShopResult.Success, and any other response
 * becomes ShopResult.Error. A blank category title is not turned into Error: loadShopData throws,
 * so callers get an IllegalStateException instead of a result.
 */
package showcase.shop

import app.datasource.AccountDataSource
import app.money.Success
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import showcase2.ShopContent
import showcase2.ShopItem

class ShopMapper(private val repository: AccountDataSource) {

    sealed interface ShopResult {
        data object Error : ShopResult
        data class Success(val shopData: ShopContent) : ShopResult
    }

    suspend fun loadShopData(): ShopResult {
        // Success here is the imported app.money.Success, not the nested ShopResult.Success, which
        // is always written qualified.
        return when (val response = repository.getAccountBalance()) {
            is Success -> {

                val shopResponse = response.value

                val categoryInfo: CategoryInfo? = shopResponse.categoryInfo
                val cTitle: String? = categoryInfo?.title
                val action: DetailsAction? = shopResponse.detailsAction
                val showButton: String? = action?.name
                val buttonUrl: String? = shopResponse.detailsAction?.url

                // error() throws IllegalStateException, and after this check cTitle is smart-cast
                // to a non-null String for the header.
                if (cTitle.isNullOrEmpty()) {
                    error("Shop data mapping error, title must not be empty ")
                }

                // The button is shown only when both its text and its URL are non-empty. For
                // example, name "More" with url "" gives isActionButtonExist false, actionText
                // "More" and actionLink "", because orEmpty turns null into "".
                val content = LayoutHeader(
                    title = cTitle,
                    isActionButtonExist = !showButton.isNullOrEmpty() && !buttonUrl.isNullOrEmpty(),
                    actionText = showButton.orEmpty(),
                    actionLink = buttonUrl.orEmpty(),
                )

                // A device without a non-empty name, image URL or link is dropped from the list
                // rather than failing the whole mapping, and a null labels list becomes an empty
                // tag list.
                val items = shopResponse.devices.mapNotNull { d ->
                    val name = d.name?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                    val imageUrl = d.imageUrl?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                    val url = d.url?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                    val remarks = d.labels?.filter { !it.isNullOrEmpty() } // remove empty values
                        ?.map { it.toString() }
                        .orEmpty()
                    ShopItem(
                        title = name,
                        iconUrl = imageUrl,
                        link = url,
                        price = d.price,
                        creditPrice = d.creditPayment,
                        creditPeriod = d.creditPeriod,
                        tags = remarks,
                    )
                }

                ShopResult.Success(
                    ShopContent(
                        header = content,
                        items = items
                    )
                )
            }

            else -> ShopResult.Error
        }
    }
}
