/*
 * Resolves the offers constructor deeplink by loading the price plan catalog for the stored phone
 * number and subaccount. FTTB or B2B users, a failed catalog request and a blocked status all end
 * on the dashboard. On success the catalog is written to preferences, and the link's constructorId
 * opens that price plan category when the catalog contains it, otherwise the general offers
 * screen.
 */
package my.beeline.hub.ui.deeplink.handler

import android.net.Uri
import androidx.core.os.bundleOf
import app.money.Success
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.offer.OfferRepository
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.OffersScreen
import my.beeline.hub.navigation.PricePlanListScreen
import my.beeline.hub.navigation.Screen

class OffersConstructorDeeplinkHandler(
    private val preferences: Preferences,
    private val offerRepository: OfferRepository,
    private val blockerProvider: BlockerProvider,
) : DeeplinkHandler(OFFERS_CONSTRUCTOR_URL, DeeplinkAuthType.AUTH) {

    override suspend fun createScreen(url: String): Screen {
        // Checked before parsing or any network call, so these users never cause a catalog
        // request.
        if (blockerProvider.isFttb || blockerProvider.isB2B) {
            return DashboardScreen()
        }
        val uri = Uri.parse(url)
        val categoryId = uri.getQueryParameter(PARAM_CONSTRUCTOR_ID)
        val featureId = uri.getQueryParameter(PARAM_FEATURE_ID)
        val phone = preferences.phoneNumber
        val subaccount = preferences.subAccount
        // Any result other than Success ends on the dashboard, so a failed catalog request
        // never shows the offers screens.
        return when (val catalog = offerRepository.getPricePlanCatalog(phone, subaccount)) {
            is Success -> when {
                // The blocked status is read only after the catalog call returns, so the request
                // is still made for blocked users but its result is not saved.
                blockerProvider.isStatusBlocked -> DashboardScreen()
                else -> {
                    // Saved before the screen is chosen, so the stored catalog is updated even
                    // when the link names no matching category.
                    preferences.pricePlanCatalog = catalog.data
                    // A missing constructorId, or one absent from the catalog, falls back to
                    // OffersScreen; for example constructorId=7 with no category 7 opens
                    // OffersScreen. featureId may be null and goes into the bundle as is.
                    if (categoryId != null && catalog.data.hasPricePlanCategory(categoryId)) {
                        PricePlanListScreen(
                            categoryId,
                            bundleOf(
                                "categoryId" to categoryId,
                                "featureId" to featureId,
                            ),
                        )
                    } else {
                        OffersScreen()
                    }
                }
            }
            else -> DashboardScreen()
        }
    }

    private companion object {
        const val OFFERS_CONSTRUCTOR_URL = "https://deeplinks.example/offers/constructor"
        const val PARAM_CONSTRUCTOR_ID = "constructorId"
        const val PARAM_FEATURE_ID = "featureId"
    }
}
