/*
 * Turns dashboard price-plan and profile clicks into analytics events and router navigation. A
 * price-plan click always reports exactly one event, chosen by dashboard type, before it opens the
 * price plan screen for a result.
 */
package my.beeline.hub.ui.dashboard.navigation

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AppMetricsEnums
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.MainEnums
import my.beeline.hub.navigation.MyPricePlanScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.SettingsScreen
import my.beeline.hub.ui.dashboard.di.DashboardClickListener
import my.beeline.hub.ui.dashboard.domain.DashboardType

class DashboardClickListenerImpl(
    private val router: Router,
    private val analyticsReporter: AnalyticsReporter
) : DashboardClickListener {

    override fun onPricePlanClick(dashboardType: DashboardType) {
        // Fixed-internet dashboards report their own event name. Every other dashboard type falls
        // to the shared price-plan event.
        if (dashboardType == DashboardType.FIXED_INTERNET) {
            analyticsReporter.reportEvent(Event("open_priceplan_fttb"))
        } else {
            analyticsReporter.reportEvent(Event(AppMetricsEnums.openMyPricePlan.id))
        }
        // Navigation runs after either branch, and the result is keyed by the main offers id.
        router.navigateToForResult(MyPricePlanScreen(), MainEnums.MAIN_OFFERS.id)
    }

    override fun onProfileClick() {
        router.navigateTo(SettingsScreen())
    }
}
