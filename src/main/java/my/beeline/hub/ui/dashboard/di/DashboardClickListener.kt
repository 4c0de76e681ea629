/*
 * Callbacks for price-plan clicks, keyed by dashboard type, and for profile clicks.
 */
package my.beeline.hub.ui.dashboard.di

import my.beeline.hub.ui.dashboard.domain.DashboardType

interface DashboardClickListener {
    fun onPricePlanClick(dashboardType: DashboardType)
    fun onProfileClick()
}
