/*
 * Holds the title and button text for a dashboard error state.
 */
package my.beeline.hub.ui.dashboard.components

data class DashboardErrorData(val title: String, val button: String)
