package app.shop.model

import Og.b_2
import my.beeline.hub.core.common.UiText

/**
 * Card keyed by tariffSoc; every display section is optional and left out when null.
 */
data class TariffCardModelUpdated(
    val tariffSoc: String,
    val marketingLine: UiText.Plain?,

    val title: UiText.Plain?,
    val shopOfferModel: ShopOfferModel?,
    val benefitsList: b_2<BenefitModel>?,
    val specificationsList: b_2<SpecificationModel>?,
    val costCashbackModel: CostCashbackModel?,

)
