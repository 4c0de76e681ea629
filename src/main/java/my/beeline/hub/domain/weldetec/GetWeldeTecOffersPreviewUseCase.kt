/*
 * Requests an offers preview for an account, turns each special offer into a UI offer and wraps
 * the result in a UI state for the dashboard, sending analytics events for some offer categories.
 * The account saved in preferences is used first, and the passed account is used only when the
 * saved one is empty. An exception from the repository gives Error. Otherwise the result is always
 * Success, even when there are no offers.
 */
package my.beeline.hub.domain.weldetec

import my.beeline.hub.analytics.SolsaRixAddSimAnalytics
import my.beeline.hub.data.models.weldetec.offer.SolsaRixResponse
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository
import my.beeline.hub.ui.dashboard.presentation.weldetec.Description
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRixList
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRixUiState
import my.beeline.hub.ui.dashboard.presentation.weldetec.Offer
import timber.log.Timber

class GetWeldeTecOffersPreviewUseCase(
    private val preferences: WeldeTecPreferences,
    private val repository: SolsaRixRepository,
    private val analytics: SolsaRixAddSimAnalytics,
) {
    sealed interface Result {
        data class Success(val offersUiState: SolsaRixUiState) : Result
        data object Error : Result
    }

    suspend fun execute(account: String): Result {
        val offerPreview: SolsaRixResponse
        val acc = preferences.weldeTecAccountForUnitedDashboard
        try {
            // Only the repository call is guarded, so an exception thrown later while mapping
            // offers reaches the caller instead of becoming Error.
            offerPreview = repository.offerPreview(acc.ifEmpty { account })
        } catch (e: Exception) {
            return Result.Error
        }

        // A null offer list becomes an empty list, so the UI state always holds a list. Offers
        // keep the order the response gives them.
        val solsaRixList = offerPreview.specialOffers?.map { specialOffer ->
            if (specialOffer.isOfferV1()) {
                // V1 offers never carry a description, so it is set to null here whatever the
                // response holds.
                SolsaRix.OfferV1(
                    title = offerPreview.title.orEmpty(),
                    offer = Offer(
                        campaignId = specialOffer.campaignId,
                        offerCode = specialOffer.offerCode,
                        imageUrl = specialOffer.imageUrl,
                        description = null,
                        version = specialOffer.version,
                        offerCategoryName = specialOffer.offerCategoryName,
                        flowExecutionId = specialOffer.flowExecutionId,
                        activityId = specialOffer.activityId,
                        responseActivityId = specialOffer.responseActivityId,
                    ),
                )
            } else {
                // V2 offers keep their description if one is present. Its null text fields become
                // empty strings, price is passed on unchanged, and a missing description stays
                // null.
                SolsaRix.OfferV2(
                    title = offerPreview.title.orEmpty(),
                    offer = Offer(
                        campaignId = specialOffer.campaignId,
                        offerCode = specialOffer.offerCode,
                        imageUrl = specialOffer.imageUrl,
                        description = specialOffer.description?.let { description ->
                            Description(
                                name = description.name.orEmpty(),
                                rules = description.rules.orEmpty(),
                                price = description.price,
                                currency = description.currency.orEmpty(),
                                discount = description.discount.orEmpty(),
                                emoji = description.emoji.orEmpty(),
                                socks = description.socks.orEmpty(),
                            )
                        },
                        version = specialOffer.version,
                        offerCategoryName = specialOffer.offerCategoryName,
                        flowExecutionId = specialOffer.flowExecutionId,
                        activityId = specialOffer.activityId,
                        responseActivityId = specialOffer.responseActivityId,
                    ),
                )
            }
        }.orEmpty()

        Timber.d("FMC offer: $solsaRixList")

        val solsaRixUiState = SolsaRixUiState(
            title = offerPreview.title.orEmpty(),
            offer = SolsaRixList(solsaRixList),
        )

        val hubReferrer = "main"
        with(analytics) {
            // Each event fires at most once per call, however many offers match. For example, two
            // "Services" offers and one "Subscriptions" offer send one add_sim event and one
            // add_tvod event. The category match is exact and case-sensitive.
            if (solsaRixUiState.offer.data.any { it.offerCategoryName == "Services" }) {
                addSimOfferReceived(hubReferrer, "add_sim")
            }
            if (solsaRixUiState.offer.data.any { it.offerCategoryName == "Subscriptions" }) {
                addSimOfferReceived(hubReferrer, "add_tvod")
            }
        }

        return Result.Success(offersUiState = solsaRixUiState)
    }
}
