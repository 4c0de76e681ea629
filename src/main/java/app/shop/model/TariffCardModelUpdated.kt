/*
 * Holds tariff card content keyed by a required tariffSoc string. Every other field, including the
 * benefit and specification lists, may be null.
 */
package app.shop.model

import kotlinx.collections.immutable.ImmutableList
import my.beeline.hub.core.common.UiText

data class TariffCardModelUpdated(
    val tariffSoc: String,
    val marketingLine: UiText.Plain?,

    val title: UiText.Plain?,
    val shopOfferModel: ShopOfferModel?,
    val benefitsList: ImmutableList<BenefitModel>?,
    val specificationsList: ImmutableList<SpecificationModel>?,
    val costCashbackModel: CostCashbackModel?,

)
