package mapper

import resolver.Offer
import resolver.OfferFeature
import resolver.SpecialOffer
import resolver.SpecialOfferFeature
import resolver.SpecialOffersData
import resolver.SpecialOffersResponse
import resolver.ValueSource

/**
 * Maps the special-offers response to the screen's data: absent texts become empty, an absent
 * order 0, and a bottom-sheet offer ("true") is handled locally, any other one by its link.
 */
fun SpecialOffersResponse.toSpecialOffersData(): SpecialOffersData = SpecialOffersData(
    categoryState = categoryInfo?.state,
    categoryReason = categoryInfo?.reason,
    offers = offers.orEmpty().map { it.toSpecialOffer() },
)

private fun Offer.toSpecialOffer(): SpecialOffer = SpecialOffer(
    imageUrl = imageUrl.orEmpty(),
    headerText = headerText.orEmpty(),
    paragraphText = paragraphText.orEmpty(),
    buttonText = buttonText.orEmpty(),
    buttonUrl = buttonUrl.orEmpty(),
    features = offerFeatures.orEmpty().map { it.toSpecialOfferFeature() },
    order = order ?: 0,
    isBottomSheetOffer = if (isBottomSheetOffer.toBoolean()) ValueSource.LocalSource.INSTANCE else ValueSource.RemoteSource.INSTANCE,
    campaignId = campaignId.orEmpty(),
    flowExecutionId = flowExecutionId.orEmpty(),
    activityId = activityId.orEmpty(),
    responseActivityId = responseActivityId.orEmpty(),
)

private fun OfferFeature.toSpecialOfferFeature(): SpecialOfferFeature =
    SpecialOfferFeature(iconUrl = iconUrl.orEmpty(), text = listText.orEmpty())
