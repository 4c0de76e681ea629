package app.dashboard

import my.beeline.hub.data.models.superpower.SuperPowerConnectedGroup

/**
 * Name, nextSubscription and isWeldeTec have no defaults and must always be passed; specList
 * has none either, yet accepts null.
 */
data class TariffModel(
    val name: String,
    val nextSubscription: String,
    val serviceList: List<PricePlanServiceModel>? = null,
    val specList: List<DashboardSpec>?,
    val isBlocked: Boolean = false,
    val superPowerConnectedGroup: SuperPowerConnectedGroup? = null,
    val isWeldeTec: Boolean,
    val validityPeriodText: String? = null,
)
