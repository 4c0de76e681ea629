/*
 * Wraps a list of top actions in a single data-class value.
 */
package my.beeline.hub.ui.dashboard.domain

data class DashboardTopActionList(val list: List<DashboardTopAction>)
