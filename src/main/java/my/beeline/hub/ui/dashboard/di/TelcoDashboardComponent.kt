/*
 * Defines the mobile dashboard component contract. It combines observable MobileDashboardState and
 * click handling with a one-off event stream, an event entry point and two super power operations.
 */
package my.beeline.hub.ui.dashboard.di

import kotlinx.coroutines.flow.SharedFlow
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.dashboard.domain.DashboardStatefulComponent
import my.beeline.hub.ui.dashboard.domain.MobileDashboardState

interface TelcoDashboardComponent :
    DashboardStatefulComponent<MobileDashboardState>,
    MobileDashboardClickListener {
    val actionEvents: SharedFlow<DashboardEvent>

    fun onActionEvent(event: DashboardEvent)

    fun openSuperPowerContent()
    fun saveSuperPower(soc: String)

}
