package my.beeline.hub.analytics

/**
 * Analytics of the authorisation screens; bound in the feature analytics module, it sends no event
 * of its own yet.
 */
class AuthAnalytics(
    private val analyticsEventReporter: AnalyticsReporter
)
