/*
 * Holds mobile dashboard content, and every field defaults to null, so MobileDashboardState() with
 * no arguments is valid.
 */
package my.beeline.hub.ui.dashboard.domain

import my.beeline.hub.data.models.offers.PriorityService

data class MobileDashboardState(
    val userName: String? = null,
    val headerSubtitle: String? = null,
    val specialOffers: SpecialOfferList? = null,
    val superPower: SuperPowerUiState? = null,
    val serviceList: ServiceList? = null,
    val priorityService: PriorityService? = null,
)
