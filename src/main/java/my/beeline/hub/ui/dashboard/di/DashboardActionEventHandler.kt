/*
 * The single callback through which dashboard action events reach a handler.
 */
package my.beeline.hub.ui.dashboard.di

import my.beeline.hub.ui.dashboard.domain.DashboardEvent

interface DashboardActionEventHandler {
    fun onActionEvent(event: DashboardEvent)
}
