/*
 * Lists the three kinds of dashboard item: payment, settings and SIM2SIM.
 */
package my.beeline.hub.ui.dashboard

enum class DashboardItemEnum {
    PAYMENT, SETTINGS, SIM2SIM
}
