/*
 * Immutable snapshot of the dashboard's super-power block: a required blocked flag, an optional
 * group, connection and status, and no notification shown unless set.
 */
package my.beeline.hub.ui.dashboard.domain

import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.coredata.models.SuperPowerGroup
import my.beeline.hub.data.models.superpower.SuperPowerStatus

data class SuperPowerUiState(
    val isBlocked: Boolean,
    val showNotification: Boolean = false,
    val superPowerGroup: SuperPowerGroup? = null,
    val superPowerConnection: ConnectedOrderWithBanner? = null,
    val status: SuperPowerStatus? = null,
)
