/*
 * Picks one-time package offers from the stored dashboard's services for a balance category and
 * groups them by their product's balance category, one OfferDataGroup per distinct value.
 */
package app.services

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.bls.OfferDataGroup
import my.beeline.hub.data.preferences.Preferences

class OneTimeOfferGrouper(private val preferences: Preferences) {
    fun getOneTimeOffersByCategory(balanceCategoryId: String): ArrayList<OfferDataGroup> {
        val oneTimeOffers = ArrayList<OfferData>()
        // With no dashboard stored this list is empty, so the method returns an empty list.
        val allOffers =
            preferences.dashboard
                ?.getAvailableServicesByCategory(balanceCategoryId, true)
                .orEmpty()
        for (offer in allOffers) {
            if (offer.product?.isOneTimePackage == true) {
                oneTimeOffers.add(offer)
            }
        }
        if (oneTimeOffers.isEmpty()) {
            return ArrayList()
        }
        // groupBy keeps first-seen key order, and offers whose product has a null balance category
        // share one group.
        val records =
            oneTimeOffers
                .groupBy { it.product?.balanceCategory }
                .map { entry ->
                    OfferDataGroup(entry.value)
                }
        return ArrayList(records)
    }
}
