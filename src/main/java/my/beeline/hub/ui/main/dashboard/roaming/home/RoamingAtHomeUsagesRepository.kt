/*
 * Supplies the offer data that roaming-at-home usages come from, or null when none exists.
 */
package my.beeline.hub.ui.main.dashboard.roaming.home

import my.beeline.hub.coredata.models.OfferData

interface RoamingAtHomeUsagesRepository {
    fun gerRoamingUsages(): OfferData?
}
