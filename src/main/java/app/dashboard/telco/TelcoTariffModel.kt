package app.dashboard.telco

import my.beeline.hub.core.common.UiText

/**
 * The consumer (B2C) tariff card of the dashboard: plan name, subscription period, price and the
 * cashback line; any of them but the period may be absent.
 */
data class TelcoTariffModel(
    val name: UiText? = null,
    val subscriptionFee: UiText? = null,
    val price: UiText? = null,
    val bonusDetails: UiText? = null
)
