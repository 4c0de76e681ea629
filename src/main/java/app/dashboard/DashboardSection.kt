/*
 * Lists the sections a DashboardTopAction can point to through its key.
 */
package app.dashboard

enum class DashboardSection {
    FIXED_INTERNET_SERVICES,
    ORDERS,
    PRICE_PLANS
}
