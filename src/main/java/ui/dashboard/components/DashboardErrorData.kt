/*
 * Holds the two texts of a dashboard error: its title and button label.
 */
package ui.dashboard.components

data class DashboardErrorData(
    val title: String,
    val button: String,
)
