/*
 * Enumerates the three dashboard kinds: mobile, fixed internet and agnostic.
 */
package my.beeline.hub.ui.dashboard.domain

enum class DashboardType {
    MOBILE,
    FIXED_INTERNET,
    AGNOSTIC
}
