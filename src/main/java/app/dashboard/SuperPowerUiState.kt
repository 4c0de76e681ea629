/*
 * Combines the blocked and notification flags with an optional SuperPowerGroup, connected order
 * with banner and status; only the two flags are required.
 */
package app.dashboard

import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.coredata.models.SuperPowerGroup
import my.beeline.hub.data.models.superpower.SuperPowerStatus

data class SuperPowerUiState(
    val isBlocked: Boolean,
    val showNotification: Boolean,
    val superPowerGroup: SuperPowerGroup?,
    val superPowerConnection: ConnectedOrderWithBanner?,
    val status: SuperPowerStatus?,
)
