/*
 * Carries paired label and value texts for cost, cashback and cost with cashback, plus old, main
 * and offer costs.
 */
package app.shop.model

import my.beeline.hub.core.common.UiText

/**
 * The labels and mainCost are always present; the other values and the deeplink may be null.
 */
data class CostCashbackModel(
    val costText: UiText.Plain,
    val costValue: UiText.Plain,
    val cashbackText: UiText.Plain,
    val cashbackValue: UiText.Plain?,
    val cashbackInfoDeeplink: String?,
    val costWithCashbackText: UiText.Plain,
    val costWithCashbackValue: UiText.Plain?,
    val oldCost: UiText.Plain?,
    val mainCost: UiText.Plain,
    val costOffer: UiText.Plain?
)
