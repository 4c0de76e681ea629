/*
 * Supplies the current AnalyticsUserData to analytics code through one read-only property.
 */
package my.beeline.hub.analytics.model

public interface AnalyticsUserDataProvider {
    val userData: AnalyticsUserData
}
