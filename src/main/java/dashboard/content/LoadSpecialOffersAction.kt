/*
 * Loads special offers through the router's loader. It maps each item to a display item and writes
 * the items, with the title, into the view model's content state. Any result other than success
 * leaves the state untouched.
 */
package dashboard.content

import app.dashboard.SpecialOfferList
import kotlinx.coroutines.flow.update
import offers.SpecialOffersLoader.Result.SuccessResult
import kotlinx.collections.immutable.toPersistentList

class LoadSpecialOffersAction(private val viewModel: TelcoAccountViewModel) {
    suspend fun execute() {
        val loaderResult = viewModel.router.specialOffersLoader.loadSpecialOffers()
        if (loaderResult !is SuccessResult) return
        val offerList = loaderResult.specialOffers
        val displayItems = offerList.items
            .map(viewModel.router.offerItemMapper::toDisplayItem)
            .toPersistentList()
        viewModel.state.update { old ->
            old.copy(
                content = old.content?.copy(
                    specialOffers = SpecialOfferList(
                        title = offerList.title ?: "",
                        offers = displayItems,
                    ),
                ),
            )
        }
    }
}
