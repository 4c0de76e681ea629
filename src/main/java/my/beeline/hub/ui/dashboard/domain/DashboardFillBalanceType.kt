/*
 * Marks which balance a fill-balance event targets: fixed internet or mobile.
 */
package my.beeline.hub.ui.dashboard.domain

enum class DashboardFillBalanceType {
    FIXED_INTERNET,
    MOBILE
}
