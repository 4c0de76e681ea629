/*
 * Adds nothing to AnalyticsScreen and keeps its default screen behaviour.
 */
package my.beeline.hub.analytics

class TransportAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

}
