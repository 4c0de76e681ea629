/*
 * Lists the keys that OnDashboardAction events carry to identify an action.
 */
package my.beeline.hub.ui.dashboard.domain

enum class DashboardAction {
    SEB,
    SUPER_POWER,
    CHOOSE_SUPER_POWER,
    MEGA_SUPER_POWER,
    PRIORITY_SERVICE,
    ADDRESS_VERIFICATION,
}
