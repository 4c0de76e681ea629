/*
 * Nests each dashboard event type under one interface: fill-balance by type, notification with id
 * and deeplink, join click, and keyed action.
 */
package my.beeline.hub.ui.dashboard.domain

interface DashboardEvent {
    data class OnFillBalance(val type: DashboardFillBalanceType) : DashboardEvent
    data class OnNotification(val id: String, val deeplink: String) : DashboardEvent
    data object OnJoinBeelineClick : DashboardEvent
    data class OnDashboardAction(val key: DashboardAction) : DashboardEvent
}
