package my.beeline.hub.showcase.models.special_offers

import i8.b_2
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

/**
 * Offers may be null rather than empty, so callers must handle both.
 */
data class ShowcaseSpecialOffersResponse(
    @b_2("categoryInfo") val categoryInfo: CategoryInfo?,
    @b_2("detailsAction") val detailsAction: DetailsAction?,
    @b_2("offers") val offers: List<OfferDto>?
)
