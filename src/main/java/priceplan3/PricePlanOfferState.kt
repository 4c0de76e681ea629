/*
 * Holds the immutable form state for the offer screen: the loading flag, the offers and their card
 * models, an optional error and the localized texts.
 */
package priceplan3

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.domain.tariff.TariffCardModel

internal data class PricePlanOfferState(
    val isLoading: Boolean,
    val conditionList: List<String>,
    val localization: Localization,
    val tariffOffer: List<OfferData>,
    val errorText: String?,
    val tariffCardModel: List<TariffCardModel>
) {
    /**
     * Localized strings used by the screen's toolbar, texts and button.
     */
    data class Localization(
        val toolbarText: String,
        val titleText: String,
        val startText: String,
        val conditionTitle: String,
        val acceptTerms: String,
        val wantAnotherTariff: String,
        val wantAnotherTariffDesc: String
    )
}
