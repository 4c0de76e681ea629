package resolver

import gh.f_2
import app.annotations2.b_2

/**
 * Wire model where every field is nullable, including isBottomSheetOffer, which arrives as a
 * String and is held as PricePlanPaymentHolder in SpecialOffer; order is nullable here but
 * required there.
 */
@f_2
data class Offer(
    @b_2("isBottomSheetOffer") val isBottomSheetOffer: String?,
    @b_2("imageUrl") val imageUrl: String?,
    @b_2("headerText") val headerText: String?,
    @b_2("paragraphText") val paragraphText: String?,
    @b_2("buttonText") val buttonText: String?,
    @b_2("buttonUrl") val buttonUrl: String?,
    @b_2("offerFeatures") val offerFeatures: List<OfferFeature>?,
    @b_2("order") val order: Int?,
    @b_2("campaignId") val campaignId: String?,
    @b_2("flowExecutionId") val flowExecutionId: String?,
    @b_2("activityId") val activityId: String?,
    @b_2("responseActivityId") val responseActivityId: String?,
)
