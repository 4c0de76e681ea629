/*
 * Connects the tap callbacks of DetailsView to analytics and navigation. showDetails logs an event
 * chosen by tariff category and then opens the own price plan screen. refresh logs an event only
 * for the B2B view type and then opens a screen built by the settings provider. In both methods
 * the event is logged before the router is called.
 */
package dashboard

import app.analytics8.Event
import app.di5.DetailsView
import my.beeline.hub.data.MainEnums
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.main.offers.priceplan.own.MyPricePlanScreen
import navigation4.Router
import app.screens3.ScreenNavigator
import settings.SettingsProvider
import tariff.AccessType
import app.dashboard.TariffCategory

/**
 * Routes dashboard taps to screens and logs analytics events first; the tracker is typed
 * ScreenNavigator but only its logEvent method is used here.
 */
class DashboardActions(
    private val router: Router,
    private val analytics: ScreenNavigator,
    private val preferences: Preferences,
    private val settingsProvider: SettingsProvider,
) : DetailsView {

    override fun showDetails(dashboardType: TariffCategory) {
        when (dashboardType) {
            TariffCategory.MOBILE -> {
                // The offerId is read through nullable dashboard and pricePlan, so it is null when
                // either of them is absent.
                analytics.logEvent(Event("open_mypriceplan", mapOf("offerId" to preferences.dashboard?.pricePlan?.offerId) as Map<String, Any>))
            }
            TariffCategory.FIXED_INTERNET -> analytics.logEvent(Event("open_priceplan_fttb", emptyMap()))
            TariffCategory.B2B -> analytics.logEvent(Event("B2B_mobile_priceplan_details_opened", emptyMap()))
            // These categories log nothing but still reach the navigation below.
            TariffCategory.AGNOSTIC, TariffCategory.MOBILE_FIXED_INTERNET_CONNECT -> Unit
        }
        // Runs for every category, with a null argument and the main-offers id as the request
        // code.
        router.navigateWithCode(MyPricePlanScreen(null), MainEnums.MAIN_OFFERS.id)
    }

    override fun refresh() {
        if (preferences.viewType == AccessType.B2B) {
            analytics.logEvent(
                Event("B2B_mobile_settings_opened",
                    emptyMap()))
        }
        router.navigate(settingsProvider.createScreen())
    }
}
