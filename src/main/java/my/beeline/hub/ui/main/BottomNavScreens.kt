/*
 * Builds the named bottom-navigation screens as BeeFragmentScreen values whose lambdas choose a
 * fragment from the account's ViewType and flags.
 */
package my.beeline.hub.ui.main

import my.beeline.hub.ViewType
import my.beeline.hub.navigation.BeeFragmentScreen
import my.beeline.hub.ui.b2b.dashboard.CalleNiaFragment
import my.beeline.hub.ui.b2b.detailz.B2BMainDetailsFragment
import my.beeline.hub.ui.beeline_pay_services.paymentsroot.PaymentsRootFragment
import my.beeline.hub.ui.dashboard.DashboardFragment
import my.beeline.hub.ui.weldetec.constructor.priceplan.FmcPricePlanFragment
import my.beeline.hub.ui.main.detailz.MainDetailsFragment
import my.beeline.hub.ui.showcase.ShowcaseFragment

object BottomNavScreens {

    fun dashboard(
        viewType: ViewType, openMegaSPBottomSheet: Boolean = false
    ): BeeFragmentScreen = BeeFragmentScreen("dashboard") {
        when (viewType) {
            ViewType.FTTB,
            ViewType.MOBILE,
            ViewType.AGNOSTIC ->
                DashboardFragment.getNewInstance(DashboardFragment.Args(openMegaSPBottomSheet))
            ViewType.B2B -> CalleNiaFragment()
        }
    }

    /**
     * Every non-B2B type, including FTTB and AGNOSTIC, gets MainDetailsFragment.
     */
    fun details(viewType: ViewType): BeeFragmentScreen = BeeFragmentScreen("details") {
        if (viewType == ViewType.B2B) {
            B2BMainDetailsFragment()
        } else {
            MainDetailsFragment()
        }
    }

    /**
     * These screens ignore ViewType and always build the same fragment.
     */
    fun fmcPricePlan(): BeeFragmentScreen = BeeFragmentScreen("fmcPricePlan") { FmcPricePlanFragment() }

    fun payments(
        viewType: ViewType, isSubAccount: Boolean
    ): BeeFragmentScreen = BeeFragmentScreen("payments") {
        when {
            // Any one condition routes to the showcase: MOBILE with isSubAccount true gets
            // ShowcaseFragment, while MOBILE or AGNOSTIC with false gets PaymentsRootFragment.
            viewType == ViewType.B2B || viewType == ViewType.FTTB || isSubAccount -> ShowcaseFragment()
            else -> PaymentsRootFragment()
        }
    }

    fun showcases(): BeeFragmentScreen = BeeFragmentScreen("showcases") { ShowcaseFragment() }
}
