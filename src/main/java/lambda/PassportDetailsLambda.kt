package lambda

import app.mapping.toWorkflowStatus
import app.onboarding.ClientPass
import app.onboarding.OnboardingPassResponse
import my.beeline.hub.showcase.models.specialOffers.ShowcaseSpecialOffersResponse
import specialoffers.model.OfferDiscount
import specialoffers.model.OfferItem
import specialoffers.model.SpecialOffers

/**
 * Maps the showcase special-offers response to the screen model, as the app's
 * `MiscHelpers.mapSpecialOffers` does (that one sits in an R8-merged class left out of the build).
 */
object PassportDetailsLambda {

    @JvmStatic
    fun toSpecialOffers(response: ShowcaseSpecialOffersResponse): SpecialOffers {
        val title = response.categoryInfo?.title
        // A missing or empty title aborts the whole mapping with an exception.
        if (title.isNullOrEmpty()) {
            throw IllegalStateException("Special offers data mapping error, title must not be empty")
        }
        // An offer is kept only when both its image and its url are present.
        val offers = response.offers?.mapNotNull {
            val image = it.imageUrl
            val link = it.url
            if (image != null && link != null) {
                OfferItem(
                    image,
                    link,
                    it.version ?: "",
                    it.description?.run {
                        OfferDiscount(currency, discount?.toIntOrNull(), emoji, name, price, rules)
                    },
                    it.deliveryUrl,
                    it.campaignId,
                    it.flowExecutionId,
                    it.activityId,
                    it.responseActivityId,
                    it.actionType,
                )
            } else {
                null
            }
        } ?: emptyList()
        return SpecialOffers(title, response.detailsAction?.name, response.detailsAction?.url, offers)
    }

    /**
     * Maps an OnboardingPass answer to the client pass, as the app's `MiscHelpers.toStatusInfo`
     * does: the status text goes through toWorkflowStatus.
     */
    @JvmStatic
    fun toClientPass(response: OnboardingPassResponse): ClientPass = ClientPass(
        customerWorkflowId = response.customerWorkflowId,
        workflowStageCode = response.workflowStageCode,
        workflowStatus = toWorkflowStatus(response.workflowStatusValue),
        workflowMessage = response.workflowMessage
    )

    /**
     * Makes a text safe as an HTTP header value: OkHttp refuses any character outside printable
     * ASCII and tab, so such characters (a device or app name in another script) are dropped.
     */
    @JvmStatic
    fun toHeaderValue(value: String): String = value.filter { it == '\t' || it in '\u0020'..'\u007e' }
}
