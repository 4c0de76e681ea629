/*
 * Holds every section the mobile dashboard shows as one immutable value. Each field defaults to
 * null, so MobileDashboardState() builds a state with no section set, and each section can be
 * supplied separately.
 */
package app.dashboard

import my.beeline.hub.data.models.offers.PriorityService

data class MobileDashboardState(
    val userName: String? = null,
    val headerSubtitle: String? = null,
    val tariffButtonText: String? = null,
    val galravelButtonText: String? = null,
    val rewardsButtonText: String? = null,
    val specialOffers: SpecialOfferList? = null,
    val superPower: SuperPowerUiState? = null,
    val serviceList: ServiceList? = null,
    val priorityService: PriorityService? = null,
    val weldeTecConnectionModel: WeldeTecConnectionModel? = null,
)
