/*
 * Immutable tariff card data for Compose: name and next-subscription text are required, the
 * service and spec lists and the super-power group may be null, and both flags default to false.
 */
package my.beeline.hub.ui.dashboard.domain

import androidx.compose.runtime.Stable
import my.beeline.hub.data.models.superpower.SuperPowerConnectedGroup

@Stable
data class TariffModel(
    val name: String,
    val nextSubscription: String,
    val serviceList: List<PricePlanServiceModel>? = null,
    val specList: List<DashboardSpec>? = null,
    val isBlocked: Boolean = false,
    val superPowerConnectedGroup: SuperPowerConnectedGroup? = null,
    val isWeldeTec: Boolean = false,
)
