/*
 * Loads special offers for an account, converts each one to a UI offer model, reports analytics
 * for certain offer categories and returns a UI state. An account saved in preferences for the
 * united dashboard takes priority over the argument, and any repository exception ends as Error.
 * Each offer becomes OfferV1 when isOfferV1() is true and OfferV2 with a mapped description
 * otherwise, and both carry the response title. Analytics events fire after mapping, just before
 * Success is returned.
 */
package weldetec

import app.dashboard.weldetec.SolsaRixList
import app.dashboard.weldetec.SolsaRixUiState
import app.screens3.FixOfferAnalytics
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository
import logging.AppLogger

class FmcOffersUseCase internal constructor(
    private val preferences: WeldeTecPreferences,
    private val solsaRixRepository: SolsaRixRepository,
    private val analytics: FixOfferAnalytics
) {
    suspend fun loadOffers(account: String): Result {
        // An empty stored account falls back to the passed account, so a stored "" with argument
        // "123" queries "123".
        val accountForOffers = preferences.weldeTecAccountForUnitedDashboard.ifEmpty { account }
        // Any exception from the call ends the load as Result.Error without
        // logging or analytics.
        val solsaRixResponse = try {
            solsaRixRepository.offerPreview(accountForOffers)
        } catch (exception: Exception) {
            return Result.Error
        }
        // A null specialOffers list becomes an empty list, which gives Success with no offers and
        // no analytics events.
        val offers = solsaRixResponse.specialOffers?.map { offer ->
            if (offer.isOfferV1()) {
                // V1 offers pass null in the description slot.
                my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix.OfferV1(
                    solsaRixResponse.title.orEmpty(),
                    my.beeline.hub.ui.dashboard.presentation.weldetec.Offer(
                        offer.offerCode,
                        offer.imageUrl,
                        null,
                        offer.version,
                        offer.offerCategoryName,
                        offer.campaignId,
                        offer.flowExecutionId,
                        offer.activityId,
                        offer.responseActivityId
                    )
                )
            } else {
                my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix.OfferV2(
                    solsaRixResponse.title.orEmpty(),
                    my.beeline.hub.ui.dashboard.presentation.weldetec.Offer(
                        offer.offerCode,
                        offer.imageUrl,
                        offer.description?.let {
                            // Null text fields of the description become empty strings, while
                            // price passes through unchanged; a null description leaves the
                            // offer's description null.
                            my.beeline.hub.ui.dashboard.presentation.weldetec.Description(
                                it.name.orEmpty(),
                                it.rules.orEmpty(),
                                it.price,
                                it.currency.orEmpty(),
                                it.discount.orEmpty(),
                                it.emoji.orEmpty(),
                                it.socks.orEmpty()
                            )
                        },
                        offer.version,
                        offer.offerCategoryName,
                        offer.campaignId,
                        offer.flowExecutionId,
                        offer.activityId,
                        offer.responseActivityId
                    )
                )
            }
        }.orEmpty()
        AppLogger.debug("FMC offer: $offers")
        val uiModel = SolsaRixList(offers)
        // Both flags can be true, so one load may send both "add_sim" and "add_tvod". Each event
        // is sent at most once per load, however many matching offers there are.
        val isAddSim = offers.any { it.offerCategoryName == "Services" }
        val isAddSubscriptions = uiModel.data.any { it.offerCategoryName == "Subscriptions" }
        if (isAddSim) {
            analytics.trackFixOfferReceived("add_sim")
        }
        if (isAddSubscriptions) {
            analytics.trackFixOfferReceived("add_tvod")
        }
        return Result.Success(SolsaRixUiState(
            solsaRixResponse.title.orEmpty(), uiModel))
    }


    sealed interface Result {
        data object Error : Result
        data class Success(val offersUiState: SolsaRixUiState) : Result
    }
}
