/*
 * Enumerates the keys that identify each DashboardTopAction.
 */
package my.beeline.hub.ui.dashboard.domain

enum class DashboardTopActionType {
    FIXED_INTERNET_SERVICES,
    ORDERS,
    PRICE_PLANS,
}
