/*
 * Supplies a new DashboardScreen each time the dashboard screen is requested through
 * DashboardScreenProvider.
 */
package my.beeline.hub.ui.dashboard

import my.beeline.hub.feature.torlanix.api.DashboardScreenProvider
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.Screen

class DefaultDashboardScreenProvider : DashboardScreenProvider {
    override fun getScreen(): Screen = DashboardScreen()
}
