/*
 * Pairs a dashboard section with a display name and an Int icon.
 */
package app.dashboard

data class DashboardTopAction(
    val key: DashboardSection,
    val name: String,
    val icon: Int
)
