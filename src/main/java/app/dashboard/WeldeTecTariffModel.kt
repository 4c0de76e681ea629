/*
 * Bundles an optional tariff plan response with optional titles for the mobile, home internet and
 * TV tabs.
 */
package app.dashboard

import my.beeline.hub.data.models.weldetec.WeldeTecTariffPlanResponse

data class WeldeTecTariffModel(
    val tariff: WeldeTecTariffPlanResponse? = null,
    val mobilePlanTabTitle: String? = null,
    val homeInternetTabTitle: String? = null,
    val tvPlanTabTitle: String? = null
)
