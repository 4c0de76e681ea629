/*
 * Loads the connected roaming offers for the phone number and sub-account in preferences, and
 * rebuilds them as an Offers value inside an OffersResult. On a Success response, its
 * connectedRoamings list and its top-level notification are copied into new Offer2 and
 * B2BRoamingNotification objects. Any other response becomes Error.
 */
package app.data.remote

import app.money.Success
import app.roaming.B2BRoamingRepository
import my.beeline.hub.data.preferences.Preferences
import roaming.B2BRoamingNotification
import roaming.Offer2
import roaming.Offers

class OffersFetcher(val api: B2BRoamingRepository, val preferences: Preferences) {
    sealed interface OffersResult {
        data class Success(val data: Offers) : OffersResult
        data object Error : OffersResult
    }
    suspend fun fetchOffers(): OffersResult {
        val resp = api.getConnectedCountries(
            preferences.phoneNumber,
            preferences.subAccount
        )
        if (resp is Success) {
            return with (resp.value) {
                val connectedRoamingsSource = this.connectedRoamings
                val connectedRoamingsTarget: ArrayList<Offer2>?
                if (connectedRoamingsSource == null) {
                    connectedRoamingsTarget = null
                } else {
                    connectedRoamingsTarget = ArrayList<Offer2>()
                    for (i in connectedRoamingsSource) {
                        // Each entry keeps only its product and notification, so two entries in
                        // give two Offer2 out, in the same order.
                        val offer = Offer2(
                            product = i.product,
                            notification = i.notification
                        )
                        connectedRoamingsTarget.add(offer)
                    }
                }
                val item = this.notification
                // A missing top-level notification is passed on as null, not as an empty
                // notification.
                val notification = if (item == null) {
                    null
                } else {
                    // Unlike NotificationFetcher, this copy also carries the code field.
                    B2BRoamingNotification(
                        title = item.title,
                        message = item.message,
                        icon = item.icon,
                        code = item.code
                    )
                }
                val data = Offers(
                    connectedRoamings = connectedRoamingsTarget,
                    notification = notification
                )
                OffersResult.Success(data)
            }
        }
        return OffersResult.Error
    }
}
