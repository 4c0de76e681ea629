/*
 * Gson-mapped special-offers showcase payload: category info, a details action and an offer list,
 * each left null when its key is missing.
 */
package my.beeline.hub.showcase.models.specialOffers

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class ShowcaseSpecialOffersResponse(
    @SerializedName("categoryInfo")
    val categoryInfo: CategoryInfo?,
    @SerializedName("detailsAction")
    val detailsAction: DetailsAction?,
    @SerializedName("offers")
    val offers: List<OfferDto>?
)
