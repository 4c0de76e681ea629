/*
 * Routes an offers link along one of two paths, chosen by the `id` query parameter. Without an id,
 * the category path fetches the price plan catalog, saves it to preferences and opens the category
 * if it exists. With an id, the single offer is fetched using the optional catalog and channel
 * parameters. It is then compared with the user's current plan from the stored dashboard: a
 * matching plan id opens the user's own plan screen, and a matching future plan product opens the
 * future plan screen. Otherwise the offer details open. Corporate accounts and failed requests end
 * on the dashboard.
 */
package app.deeplink2

import android.net.Uri
import app.auth6.AuthType
import app.auth6.DeeplinkHandler
import app.dashboard.feeservices.FuturePricePlanScreen
import app.money.Success
import app.priceplan.detail.PricePlanListRouter
import app.priceplan.detail.PricePlanListScreen
import my.beeline.hub.data.models.offers.OffersRequest
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.offer.OfferRepository
import my.beeline.hub.ui.main.DashboardScreen
import my.beeline.hub.ui.main.offers.priceplan.own.MyPricePlanScreen
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsScreen
import network.AccountState
import navigation4.Screen

class OffersDeeplinkHandler(
    private val preferences: Preferences,
    private val offerRepository: OfferRepository,
    private val accountState: AccountState
) : DeeplinkHandler("https://links.example/offers", AuthType.AUTH) {
    override suspend fun handle(url: String): Screen {
        val uri = Uri.parse(url)
        val offerId = uri.getQueryParameter("id")
        // An empty value such as `?id=` counts as missing and takes the category path.
        if(offerId.isNullOrEmpty()) {
            // Both spellings are accepted, with `categoryId` read first:
            // `?categoryId=7&categoryid=8` gives 7. When neither is present, the router opens
            // without any network call.
            val categoryId = uri.getQueryParameter("categoryId") ?: uri.getQueryParameter("categoryid") ?: return PricePlanListRouter()
            val result =
                offerRepository.getPricePlanCatalog(preferences.phoneNumber, preferences.subAccount)
            if (result is Success) {
                val catalog = result.data
                if (accountState.isCorporate()) return DashboardScreen()
                preferences.pricePlanCatalog = catalog
                return if(catalog.hasPricePlanCategory(categoryId)) PricePlanListScreen(categoryId = categoryId) else PricePlanListRouter()
            }
            return DashboardScreen()
        }

        val salesChannelId = uri.getQueryParameter("blsSalesChannelId")
        val channelId = uri.getQueryParameter("blsChannelId")
        val catalog = uri.getQueryParameter("catalog")

        // `offerId` is known to be non-null and non-empty here. Channel and catalog parameters
        // absent from the link are sent as null.
        val result = offerRepository.getOfferById(
            preferences.phoneNumber, preferences.subAccount, offerId, OffersRequest(catalog, channelId, salesChannelId)
        )
        if (result is Success) {
            val offerDetails = result.data.offer
            if (accountState.isCorporate()) return DashboardScreen()
            val userPricePlan = preferences.dashboard?.pricePlan
            if (userPricePlan != null) {
                // When the user's current plan has the same id as the fetched offer, the user's
                // own plan screen opens instead of the offer details.
                if (userPricePlan.id == offerDetails.id) {
                    offerDetails.action = userPricePlan.action
                    return MyPricePlanScreen(null)
                }
                // An offer without a product id never matches, so it cannot open the future plan
                // screen.
                if (offerDetails.product?.id != null && userPricePlan.futurePricePlan?.product?.id == offerDetails.product?.id) {
                    offerDetails.action = userPricePlan.action
                    return FuturePricePlanScreen()
                }
            }
            // An offer with no product id opens its details, also when there is no user plan.
            return if (offerDetails.product?.id != null && preferences.dashboard?.pricePlan?.futurePricePlan?.product?.id == offerDetails.product?.id) {
                FuturePricePlanScreen()
            } else PricePlanDetailsScreen(offerDetails)
        }
        // Reached only when the offer request does not return `Success`.
        return DashboardScreen()
    }
}
