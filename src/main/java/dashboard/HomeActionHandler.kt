/*
 * Handles clicks on the home dashboard. Each handler tracks an analytics event and then navigates
 * through the router. Special-offer clicks also report campaign progress to the ReportSink, using
 * the offer's campaign, flow execution, activity and response activity ids with the
 * "SPECIAL_OFFER" label. Service-type clicks pick one of two destinations by category, while
 * dashboard buttons and offers always lead to one route each.
 */
package dashboard

import bellefen.ReportSink
import app.analytics8.Event
import app.dashboard4.ServiceApi
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.services.ServicesIntentKey
import navigation4.Router
import app.detailing.offers.RoamingScreenFactory
import app.screens3.ScreenNavigator
import app.ui.actions.PricePlanUsagesRoute
import app.dashboard.DashboardSpecModel
import app.dashboard.ServiceCategory
import app.dashboard.SpecialOffer2
import java.util.Locale

class HomeActionHandler(
    private val analytics: ScreenNavigator,
    private val offerTracker: ReportSink,
    private val router: Router
) : ServiceApi {

    override fun onServiceTypeClick(type: ServiceCategory) {
        when(type) {
            ServiceCategory.SERVICES -> {
                analytics.track(Event("open_service", emptyMap()))
                router.navigate(ServicesIntentKey(null))
            }
            ServiceCategory.ROAMING -> {
                analytics.track(Event("open_roaming", emptyMap()))
                router.navigate(RoamingScreenFactory())
            }
        }
    }

    override fun onDashboardButtonClick(specModel: DashboardSpecModel) {
        // Normalises the id for the event name, so " Roaming " becomes "roaming" and the event is
        // "dashboard_roaming_button".
        val type = specModel.id.trim().toString().toLowerCase(Locale.ROOT)
        analytics.track(Event("dashboard_${type}_button"))
        // Passes the raw, untrimmed id to the route, with request code 1002.
        router.navigateWithCode(PricePlanUsagesRoute(specModel.id), 1002)
    }

    override fun onSpecialOfferClick(offer: SpecialOffer2) {
        // Only the V2 subtype exposes a title, so other offers skip this event but still get
        // reported and opened.
        if (offer is SpecialOffer2.SpecialOfferV2) {
            analytics.track(Event(
                "special_offer",
                mapOf(
                    "title" to offer.title
                )
            )
            )
        }
        // A "View-Only" offer is reported as both started and finished at the moment of the tap.
        // Every other action type only gets the start report.
        if (offer.actionType == "View-Only") {
            offerTracker.reportStart(
                offer.campaignId,
                offer.flowExecutionId,
                offer.activityId,
                offer.responseActivityId,
                "SPECIAL_OFFER",
            )
            offerTracker.reportFinish(
                offer.campaignId,
                offer.flowExecutionId,
                offer.activityId,
                offer.responseActivityId,
                "SPECIAL_OFFER"
            )
        } else {
            offerTracker.reportStart(
                offer.campaignId,
                offer.flowExecutionId,
                offer.activityId,
                offer.responseActivityId,
                "SPECIAL_OFFER",
            )
        }
        // Every offer type opens its own deeplink, whatever action type it has.
        router.navigate(RootDeeplinkScreen(offer.deeplink, null))
    }
}
