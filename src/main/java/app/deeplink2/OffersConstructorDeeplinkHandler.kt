/*
 * Opens the price plan constructor from a link. Fttb or locked accounts go straight to the
 * dashboard. Otherwise the price plan catalog is fetched for the stored phone number and
 * sub-account, saved into preferences, and checked for the category named by `constructorId`.
 */
package app.deeplink2

import android.net.Uri
import androidx.core.os.bundleOf
import app.auth6.AuthType
import app.auth6.DeeplinkHandler
import app.money.Success
import app.priceplan.detail.PricePlanListRouter
import app.priceplan.detail.PricePlanListScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.offer.OfferRepository
import my.beeline.hub.ui.main.DashboardScreen
import network.AccountState
import navigation4.Screen

class OffersConstructorDeeplinkHandler(
    private val preferences: Preferences,
    private val offerRepository: OfferRepository,
    private val accountState: AccountState,
) : DeeplinkHandler("https://links.example/offers/constructor", AuthType.AUTH) {
    override suspend fun handle(url: String): Screen {
        if (accountState.isFttb() || accountState.isLocked()) {
            return DashboardScreen()
        }
        val uri = Uri.parse(url)
        val constructorId = uri.getQueryParameter("constructorId")
        val featureId = uri.getQueryParameter("featureId")
        // The corporate check comes only after a successful fetch, so a corporate account still
        // causes this request, and a failed fetch sends every account to the dashboard.
        val result =
            offerRepository.getPricePlanCatalog(preferences.phoneNumber, preferences.subAccount)
        if (result is Success) {
            val catalog = result.data
            if (accountState.isCorporate()) return DashboardScreen()
            // Stored only on success and for non-corporate accounts, so a failed fetch leaves the
            // previously stored catalog in place.
            preferences.pricePlanCatalog = catalog
            // With `constructorId=5` present in the catalog, this opens the list for category 5,
            // with `featureId` passed along even when null. A missing or unknown id falls back to
            // the router.
            return if (constructorId == null || !catalog.hasPricePlanCategory(constructorId)) {
                PricePlanListRouter()
            } else {
                PricePlanListScreen(
                    bundleOf("categoryId" to constructorId, "featureId" to featureId),
                    constructorId
                )
            }
        }
        return DashboardScreen()
    }
}
