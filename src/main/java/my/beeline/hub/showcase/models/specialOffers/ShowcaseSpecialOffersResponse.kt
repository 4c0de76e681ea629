package my.beeline.hub.showcase.models.specialOffers

import com.google.gson.annotations.SerializedName as FieldAlias
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

/**
 * Every field is nullable, so a payload missing any key still maps; callers must treat absent
 * offers the same as an empty list.
 */
data class ShowcaseSpecialOffersResponse(
    @FieldAlias("categoryInfo")
    val categoryInfo: CategoryInfo?,
    @FieldAlias("detailsAction")
    val detailsAction: DetailsAction?,
    @FieldAlias("offers")
    val offers: List<OfferDto>?
)
