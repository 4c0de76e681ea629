/*
 * Top-level Gson model for the special-offers reply, pairing category information and a details
 * action with the offer list; each is nullable because its key may be absent.
 */
package my.beeline.hub.showcase.models.special_offers

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class ShowcaseSpecialOffersResponse(
    @SerializedName("categoryInfo") val categoryInfo: CategoryInfo?,
    @SerializedName("detailsAction") val detailsAction: DetailsAction?,
    @SerializedName("offers") val offers: List<OfferDto>?
)
