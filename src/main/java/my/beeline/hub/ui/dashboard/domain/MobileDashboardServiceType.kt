/*
 * Enumerates the two mobile dashboard service categories: services and roaming.
 */
package my.beeline.hub.ui.dashboard.domain

enum class MobileDashboardServiceType {
    SERVICES,
    ROAMING,
}
