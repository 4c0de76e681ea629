package priceplan

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.navigation.PricePlanDetailsScreen
import my.beeline.hub.ui.main.offers.priceplanv2.list.PricePlanListFragment

/**
 * Click of one price plan card in PricePlanListFragment: the card's offer opens in the price plan
 * details screen, as the other offer lists do. The clicked id is the offer's own id, so the offer
 * held here is the one opened.
 */
class PricePlanClickHandler(
    private val fragment: PricePlanListFragment,
    private val offer: OfferData,
) : (String) -> Unit {
    override fun invoke(id: String) {
        fragment.router.navigateTo(PricePlanDetailsScreen(offer))
    }
}
