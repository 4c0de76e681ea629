/*
 * Bundles the dashboard event handler and its three click listeners into one object that is passed
 * around together.
 */
package my.beeline.hub.ui.dashboard.navigation

class DashboardNavigationAssistant(
    val eventHandler: DashboardActionEventHandlerImpl,
    val clickListener: DashboardClickListenerImpl,
    val weldeTecClickListener: WeldeTecDashboardClickListenerImpl,
    val mobileClickListener: MobileDashboardClickListenerImpl
)
