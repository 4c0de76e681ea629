/*
 * Routes clicks on the WeldeTec dashboard to their screens through the router. Most handlers
 * navigate directly. An offer click picks a details screen by the offer's category name. A session
 * status click first reports an analytics event whose parameter key is read from preferences, then
 * opens diagnostics.
 */
package my.beeline.hub.ui.dashboard.navigation

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.FixDiagnosticScreen
import my.beeline.hub.navigation.WeldeTecChangeContactInfoScreen
import my.beeline.hub.navigation.ObbeFenHistoryScreen
import my.beeline.hub.navigation.WeldeTecVelveRiaScreen
import my.beeline.hub.navigation.TelbeRaDetailsScreen
import my.beeline.hub.navigation.SolsaRixDetailsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.dashboard.di.WeldeTecDashboardClickListener
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.dashboard.feature.fix.services.WeldeTecServicesArgs
import my.beeline.hub.ui.dashboard.presentation.weldetec.services.WeldeTecServicesScreen

class WeldeTecDashboardClickListenerImpl(
    private val analyticsReporter: AnalyticsReporter,
    private val router: Router,
    private val preferences: Preferences
) : WeldeTecDashboardClickListener {

    override fun onPricePlanListClick() {
        router.navigateTo(WeldeTecVelveRiaScreen())
    }

    override fun onServicesClick(serviceList: List<OfferData>) {
        // The list received from the dashboard is wrapped in arguments and handed to the services
        // screen unchanged.
        router.navigateTo(WeldeTecServicesScreen(WeldeTecServicesArgs(serviceList)))
    }

    override fun onWeldeTecOfferClick(offer: SolsaRix) {
        // The category must match exactly, including case. Any other name, for example "services"
        // in lower case, falls through with no navigation and no error.
        when (offer.offerCategoryName) {
            "Services" -> {
                router.navigateTo(SolsaRixDetailsScreen(offer, SCREEN_KEY))
            }
            "Subscriptions" -> {
                router.navigateTo(TelbeRaDetailsScreen(offer, SCREEN_KEY))
            }
        }
    }

    override fun onOrdersClick() {
        router.navigateTo(ObbeFenHistoryScreen())
    }

    override fun onContactNumberClick() {
        router.navigateTo(WeldeTecChangeContactInfoScreen())
    }

    override fun onStatusSessionClick(account: String) {
        // The stored session status becomes the parameter key and the account becomes its value.
        // For example, status "active" with account "123" gives {"active": "123"}. A null status
        // is turned into an empty key by orEmpty.
        analyticsReporter.reportEvent(
            Event("FIX_DIAGNOSTICS_CLICK_STATUS_CORNER", mapOf(preferences.weldeTecSessionStatus.orEmpty() to account))
        )
        router.navigateTo(FixDiagnosticScreen())
    }

    companion object {
        /**
         * The same key is passed to both offer details screens.
         */
        private const val SCREEN_KEY = "main"
    }
}
