/*
 * Handles a tap on a tariff. It logs a ppInfo analytics event, looks up the offer with the same id
 * in the view model's tariff list, reports the click with that offer's campaign fields and then
 * routes to a screen. When no offer matches, only the analytics event is sent.
 */
package app.di

import app.analytics3.AnalyticsEvent
import app.dashboard.feeservices.FuturePricePlanScreen
import app.model.TariffItem
import navigation4.Screen
import app.tariff2.TariffListComponent
import my.beeline.hub.data.MainEnums
import my.beeline.hub.ui.main.offers.priceplan.own.MyPricePlanScreen
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsScreen

/**
 * Opens the screen for the selected tariff: the own price plan, the future
 * price plan or the price plan details.
 */
class OfferSelectionAction(
    @JvmField val component: TariffListComponent,
    @JvmField val tariff: TariffItem
) : () -> Unit {

    override fun invoke() {
        val offerId = tariff.id
        component.analytics.track(AnalyticsEvent("ppInfo", emptyMap()))
        val tariffListViewModel = component.tariffListViewModel
        val offer = tariffListViewModel.tariffs.firstOrNull { it.id == offerId }
        if (offer != null) {
            tariffListViewModel.offerTracker.trackOfferClick(
                offer.campaignId,
                offer.flowExecutionId,
                offer.activityId,
                offer.responseActivityId,
                "PRICE_PLAN"
            )
            // A null offerId becomes empty, and the length check below then stops it from matching
            // the current plan.
            val pricePlanOfferId = offer.offerId ?: ""
            val pricePlan = tariffListViewModel.dashboardRepository.dashboard?.pricePlan
            var screen: Screen? = null
            // Example: offerId "X" with dashboard plan id "X" opens the own plan screen, and the
            // future-plan check is skipped.
            if (pricePlanOfferId.length > 0 && pricePlan?.id == pricePlanOfferId) {
                screen = MyPricePlanScreen(null)
            } else {
                val futurePricePlanId = pricePlan?.futurePricePlan?.product?.id
                // A missing future plan id never matches, so it cannot open the future plan screen.
                if (futurePricePlanId != null && futurePricePlanId == offer.product?.id) {
                    screen = FuturePricePlanScreen()
                }
            }
            val router = tariffListViewModel.router
            // If neither plan matched, the details screen is opened with navigate. The own or
            // future plan screens are opened with replace and the main dashboard id.
            if (screen == null) {
                router.navigate(PricePlanDetailsScreen(offer))
            } else {
                router.replace(screen, MainEnums.MAIN_DASHBOARD.id)
            }
        }
    }
}
