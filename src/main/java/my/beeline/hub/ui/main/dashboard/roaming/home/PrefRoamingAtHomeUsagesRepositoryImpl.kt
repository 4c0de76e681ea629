/*
 * Hands out the price plan of the dashboard kept in preferences as roaming usage data, or null
 * when no dashboard is stored.
 */
package my.beeline.hub.ui.main.dashboard.roaming.home

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences

class PrefRoamingAtHomeUsagesRepositoryImpl(val preferences: Preferences): RoamingAtHomeUsagesRepository {
    override fun gerRoamingUsages(): OfferData? {
        return preferences.dashboard?.pricePlan
    }
}
