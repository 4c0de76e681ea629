/*
 * Wraps a single non-null OfferData as offer.
 */
package my.beeline.hub.data.models.bls

import my.beeline.hub.coredata.models.OfferData

data class OfferResponse(
    val offer: OfferData
)
