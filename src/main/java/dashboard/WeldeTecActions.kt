/*
 * Implements the DashboardView2 callbacks for the WeldeTec dashboard. Each callback ends in
 * exactly one router navigation, except showSolsaRix when the category matches neither case.
 * showSolsaRix reports the campaign start first, and showMessage2 tracks an analytics event first.
 * Preferences supply the key for that event's single parameter.
 */
package dashboard

import bellefen.ReportSink
import app.analytics8.Event
import app.changecontact.ChangeContactInfoDestination
import app.di5.DashboardView2
import weldetec.services.WeldeTecServicesIntentFactory
import app.collections3.MapUtils
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.elmetix.api.ObbeFenArgs
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.dashboard.presentation.weldetec.changepassword.WeldeTecChangePasswordActivity
import my.beeline.hub.ui.dashboard.feature.fix.services.WeldeTecServicesArgs
import my.beeline.hub.ui.weldetec.telbera.TelbeRaIntentFactory
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsScreen
import navigation4.Router
import orders.ConfigRepository2
import payment3.CloseScreenEvent
import pricing.PricingScreen
import app.screens3.ScreenNavigator

class WeldeTecActions(
    private val analytics: ScreenNavigator,
    private val router: Router,
    private val preferences: Preferences,
    private val offerTracker: ReportSink,
    private val ordersFactory: ConfigRepository2,
) : DashboardView2 {

    override fun navigateTo2(s: String) {
        // The factory builds the destination from ObbeFenArgs, with s as its second argument.
        router.navigate(ordersFactory.create(ObbeFenArgs(null, s, false)))
    }

    override fun showOffers(offers: List<OfferData>) {
        router.navigate(WeldeTecServicesIntentFactory(WeldeTecServicesArgs(offers)))
    }

    override fun showSolsaRix(offer: SolsaRix) {
        // The start is reported before the category check, so it is recorded even when the
        // category is neither "Services" nor "Subscriptions". In that case no navigation happens.
        offerTracker.reportStart(offer.campaignId, offer.flowExecutionId, offer.activityId, offer.responseActivityId, "SPECIAL_OFFER")
        when (offer.offerCategoryName) {
            "Services" -> router.navigate(SolsaRixDetailsScreen(offer))
            "Subscriptions" -> router.navigate(TelbeRaIntentFactory(offer))
        }
    }

    override fun showMessage2(chatId: String) {
        // The event's map holds one entry, keyed by the stored session status, with chatId as its
        // value.
        analytics.track(Event("FIX_DIAGNOSTICS_CLICK_STATUS_CORNER", MapUtils.singleEntryMap(preferences.weldeTecSessionStatus, chatId)))
        // Navigates with CloseScreenEvent(false) once the event has been tracked.
        router.navigate(CloseScreenEvent(false))
    }

    override fun showError(chatId: String) {
        router.navigate(WeldeTecChangePasswordActivity.Destination(chatId))
    }

    override fun hideLoading() {
        router.navigate(PricingScreen())
    }

    override fun onRetry() {
        router.navigate(ChangeContactInfoDestination())
    }
}
