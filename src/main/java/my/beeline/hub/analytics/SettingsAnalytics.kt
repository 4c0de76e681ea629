/*
 * Declares the settings screen name and sends an "open_settings" event with an empty bundle when
 * openSettings is called.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class SettingsAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    fun openSettings() {
        reportEvent(REPORT_EVENT, Bundle())
    }

    override val screenName = SCREEN_NAME

    private companion object {
        const val SCREEN_NAME = "settings_sv"
        const val REPORT_EVENT = "open_settings"
    }
}
