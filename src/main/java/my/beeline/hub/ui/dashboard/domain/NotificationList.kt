/*
 * Wraps notifications in one value, the form DashboardStatefulComponent.State holds them in.
 */
package my.beeline.hub.ui.dashboard.domain

data class NotificationList(
    val value: List<Notification>
)
