/*
 * Turns a bottom-tab tap into a single named analytics event. Only the tab types listed in the
 * when send anything, and each sends exactly one event per call.
 */
package my.beeline.hub.ui.main.navigation.domain

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType

class MainNavigationSendAnalyticsUseCase(
    private val analyticsReporter: AnalyticsReporter
) {

    fun execute(tab: MainBottomNavigationTabType) {
        // DASHBOARD and FMC_DASHBOARD share the profile event, so the two cannot be told apart in
        // analytics. Tab types not listed fall to else and report nothing.
        when (tab) {
            MainBottomNavigationTabType.DASHBOARD, MainBottomNavigationTabType.FMC_DASHBOARD -> analyticsReporter.reportEvent(
                Event("tab_click_profile")
            )

            MainBottomNavigationTabType.SHOWCASE -> analyticsReporter.reportEvent(
                Event("tab_click_vitrina")
            )

            MainBottomNavigationTabType.MESSAGES -> analyticsReporter.reportEvent(
                Event("tab_click_notification")
            )

            MainBottomNavigationTabType.DETAILS -> analyticsReporter.reportEvent(
                Event("tab_click_details")
            )

            MainBottomNavigationTabType.SIMPLY -> analyticsReporter.reportEvent(
                Event("tab_click_payments")
            )

            else -> {}
        }
    }
}
