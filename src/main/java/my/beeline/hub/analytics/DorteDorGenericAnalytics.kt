/*
 * Plain AnalyticsScreen with no screen name, so only reportEvent calls send anything.
 */
package my.beeline.hub.analytics

class DorteDorGenericAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter)
