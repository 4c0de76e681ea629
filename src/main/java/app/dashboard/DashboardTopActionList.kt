/*
 * Wraps a list of top actions so it can be passed as one value.
 */
package app.dashboard

data class DashboardTopActionList(
    val list: List<DashboardTopAction>
)
