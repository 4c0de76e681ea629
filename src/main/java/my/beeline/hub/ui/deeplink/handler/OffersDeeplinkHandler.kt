/*
 * Turns an offers deeplink into a destination screen from its id and category query parameters.
 * Without an id, a category fetches the price plan catalog, caches it in preferences and opens
 * that category's list if the catalog has it; with no category the offers list opens. With an id,
 * the single offer is fetched and compared with the dashboard price plan in preferences to choose
 * the own plan, future plan or plan details screen. A failed fetch, or a blocked status seen after
 * a successful one, lands on the dashboard.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri

import app.money.Success
import my.beeline.hub.data.models.offers.OffersRequest
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.offer.OfferRepository
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.FuturePricePlanScreen
import my.beeline.hub.navigation.MyPricePlanScreen
import my.beeline.hub.navigation.OffersScreen
import my.beeline.hub.navigation.PricePlanDetailsScreen
import my.beeline.hub.navigation.PricePlanListScreen
import my.beeline.hub.navigation.Screen

class OffersDeeplinkHandler(
    private val preferences: Preferences,
    private val offerRepository: OfferRepository,
    private val blockerProvider: BlockerProvider
) : DeeplinkHandler(URL, DeeplinkAuthType.AUTH) {
    override suspend fun createScreen(url: String): Screen? {
        val parsedMainLink = Uri.parse(url)

        // An empty id is treated like a missing one by the isNullOrEmpty check below.
        val id = parsedMainLink.getQueryParameter("id")
        // Both spellings are accepted; if both are present the camel-case one wins, so a link
        // carrying only categoryid=7 yields "7".
        val categoryId =
            parsedMainLink.getQueryParameter("categoryId") ?: parsedMainLink.getQueryParameter("categoryid")


        if (id.isNullOrEmpty()) {
            // Only null is rejected here, so an empty categoryId still fetches the catalog and is
            // looked up as an empty string.
            if (categoryId != null) {
                when (
                    val r = offerRepository.getPricePlanCatalog(
                        preferences.phoneNumber,
                        preferences.subAccount
                    )
                ) {
                    is Success -> {
                        // The blocker is checked only after the request succeeds, so a blocked
                        // user still triggers the fetch, but the catalog is then not cached.
                        if (blockerProvider.isStatusBlocked) {
                            return DashboardScreen()
                        }
                        // Cached before the category check, so the catalog is stored even when the
                        // link falls back to the offers list.
                        preferences.pricePlanCatalog = r.data
                        return if (r.data.hasPricePlanCategory(categoryId)) {
                            PricePlanListScreen(categoryId)
                        } else {
                            OffersScreen()
                        }
                    }
                    else -> return DashboardScreen()
                }
            } else {
                return OffersScreen()
            }
        } else {
            // These three optional parameters go into OffersRequest unchanged and may be null; the
            // constructor takes them in the order catalog, channel, sales channel.
            val blsSalesChannelId = parsedMainLink.getQueryParameter("blsSalesChannelId")
            val blsChannelId = parsedMainLink.getQueryParameter("blsChannelId")
            val catalog = parsedMainLink.getQueryParameter("catalog")
            when (
                val response = offerRepository.getOfferById(
                    preferences.phoneNumber,
                    preferences.subAccount,
                    id,
                    OffersRequest(catalog, blsChannelId, blsSalesChannelId)
                )
            ) {
                is Success -> {
                    if (blockerProvider.isStatusBlocked) {
                        return DashboardScreen()
                    }
                    val offer = response.data.offer

                    // The offer is the current price plan: open the own price plan screen; the
                    // scheduled one opens the future plan screen
                    preferences.dashboard?.pricePlan?.let { pricePlan ->
                        if (pricePlan.id == offer.id) {
                            // The dashboard plan's action is copied onto the fetched offer before
                            // returning; the screen itself takes no arguments.
                            offer.action = pricePlan.action
                            return MyPricePlanScreen()
                        }

                        // A match with the scheduled plan's product opens the future plan
                        // screen; an offer without a product id never matches.
                        if (offer.product?.id != null && pricePlan.futurePricePlan?.product?.id == offer.product?.id) {
                            offer.action = pricePlan.action
                            return FuturePricePlanScreen()
                        }
                    }

                    // Only reachable when the dashboard has no price plan, because a matching
                    // scheduled plan already returned above; an offer without a product id opens
                    // its details.
                    if (offer.product?.id != null && preferences.dashboard?.pricePlan?.futurePricePlan?.product?.id == offer.product?.id) {
                        return FuturePricePlanScreen()
                    } else {
                        // The details screen receives the fetched offer object itself.
                        return PricePlanDetailsScreen(offer)
                    }
                }
                else -> return DashboardScreen()
            }
        }
    }

    companion object {
        const val URL = "https://bee.gg/offers"
    }
}
