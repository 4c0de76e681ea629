package app.di5

import app.dashboard.TariffCategory

/**
 * The dashboard's outside actions: the price plan details of a tariff category, and the settings
 * action (named refresh by its implementation `dashboard.DashboardActions`).
 */
interface DetailsView {
    fun showDetails(dashboardType: TariffCategory)

    fun refresh()
}
