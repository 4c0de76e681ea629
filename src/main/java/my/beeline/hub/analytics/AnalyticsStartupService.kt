/*
 * Adapts an AnalyticsReporter to StartupService by handing startup on to the reporter's own
 * startup hook.
 */
package my.beeline.hub.analytics

import my.beeline.hub.startup.StartupService

class AnalyticsStartupService(private val reporter: AnalyticsReporter) : StartupService {
    override fun startup() {
        reporter.startup()
    }
}
