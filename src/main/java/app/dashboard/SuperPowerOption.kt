/*
 * Names the option carried by DashboardAction.OnDashboardAction when it is chosen.
 */
package app.dashboard

enum class SuperPowerOption {
    SEB,
    SUPER_POWER,
    CHOOSE_SUPER_POWER,
    MEGA_SUPER_POWER,
    PRIORITY_SERVICE,
    ADDRESS_VERIFICATION
}
