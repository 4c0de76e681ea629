/*
 * Distinguishes fixed internet from mobile, as passed in DashboardAction.OnFillBalance.
 */
package app.dashboard

enum class ConnectionType {
    FIXED_INTERNET, MOBILE
}
