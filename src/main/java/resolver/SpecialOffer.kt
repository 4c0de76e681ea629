/*
 * Non-null counterpart of Offer, with features typed as SpecialOfferFeature and isBottomSheetOffer
 * typed as ValueSource instead of a raw String.
 */
package resolver

data class SpecialOffer(
    val imageUrl: String,
    val headerText: String,
    val paragraphText: String,
    val buttonText: String,
    val buttonUrl: String,
    val features: List<SpecialOfferFeature>,
    val order: Int,
    val isBottomSheetOffer: ValueSource,
    val campaignId: String,
    val flowExecutionId: String,
    val activityId: String,
    val responseActivityId: String,
)
