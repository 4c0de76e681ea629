/*
 * Declares a single callback for asking a dashboard host to refresh.
 */
package my.beeline.hub.ui.main.dashboard

interface IDashboardContainer {
    fun updateDashboard()
}
