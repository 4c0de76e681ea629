/*
 * Lists the user events a dashboard can report as a closed set, so a when over DashboardAction can
 * cover every case without an else branch.
 */
package app.dashboard

sealed interface DashboardAction {
    data object OnConnectWeldeTecClick : DashboardAction
    data object OnDetailsClick: DashboardAction
    data object OnJoinOperatorClick: DashboardAction
    data class OnDashboardAction(val key: SuperPowerOption) : DashboardAction
    /**
     * Both notification events carry an id and a deeplink, while OnNotificationClick and
     * OnDeeplink carry only the deeplink.
     */
    data class OnNotification(val id: String, val deeplink: String) : DashboardAction
    data class OnStickyNotificationClick(val id: String, val deeplink: String) : DashboardAction
    data class OnFillBalance(val type: ConnectionType): DashboardAction
    data class OnDeeplink(val deeplink: String) : DashboardAction
    data class OnNotificationClick(val deeplink: String) : DashboardAction
}
