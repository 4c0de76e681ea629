/*
 * Handles clicks on the mobile dashboard's usage categories, special offers and service tiles.
 * Each handler reports analytics where needed and then asks the router for a screen. A special
 * offer click may also send a delivery report and store an activation URL in preferences before
 * its deep link opens.
 */
package my.beeline.hub.ui.dashboard.navigation

import my.beeline.hub.bellefen.BelleFenReporter
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.MainEnums
import my.beeline.hub.data.preferences.TelcoPreferences
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.RoamingScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.ServicesScreen
import my.beeline.hub.navigation.UsageScreen
import my.beeline.hub.ui.dashboard.di.MobileDashboardClickListener
import my.beeline.hub.ui.dashboard.domain.MobileDashboardServiceType
import my.beeline.hub.ui.dashboard.domain.SpecialOffer

class MobileDashboardClickListenerImpl(
    private val analyticsReporter: AnalyticsReporter,
    private val belleFenReporter: BelleFenReporter,
    private val router: Router,
    private val telcoPreferences: TelcoPreferences
) : MobileDashboardClickListener {

    override fun onPricePlanSpecClick(balanceCategory: String) {
        router.navigateToForResult(UsageScreen(balanceCategory), MainEnums.MAIN_DETAILZ.id)
    }

    override fun onSpecialOfferClick(offer: SpecialOffer) {
        // Because this when is used as an expression without an else, it must cover every offer
        // type. It unpacks both versions into the same triple.
        val (deeplink, dUrl, aUrl) = when (offer) {
            is SpecialOffer.SpecialOfferV1 -> Triple(offer.deeplink, offer.deliveryUrl, offer.activateUrl)
            is SpecialOffer.SpecialOfferV2 -> Triple(offer.deeplink, offer.deliveryUrl, offer.activateUrl)
        }
        // Null or empty delivery URLs are skipped, so only offers that carry a real URL are
        // reported.
        if (dUrl != null && dUrl.isNotEmpty()) {
            belleFenReporter.sendDelivery(dUrl)
        }
        // A null or empty activation URL skips the update, so whatever preferences held before
        // stays.
        if (aUrl != null && aUrl.isNotEmpty()) {
            telcoPreferences.updateActivationUrl(aUrl)
        }
        // Version 1 offers send no special_offer event. Only version 2 reports, with its title as
        // the single parameter.
        if (offer is SpecialOffer.SpecialOfferV2) {
            analyticsReporter.reportEvent(
                Event(
                    "special_offer",
                    mapOf("title" to offer.title)
                )
            )
        }

        // Navigation happens for every offer, even when both URLs were absent.
        router.navigateTo(DeepLinkScreen(deeplink))
    }

    override fun onServiceClick(type: MobileDashboardServiceType) {
        when (type) {
            MobileDashboardServiceType.SERVICES -> {
                analyticsReporter.reportEvent(Event("open_service"))
                router.navigateTo(ServicesScreen())
            }
            MobileDashboardServiceType.ROAMING -> {
                analyticsReporter.reportEvent(Event("open_roaming"))
                router.navigateTo(RoamingScreen())
            }

            else -> {}
        }
    }
}
