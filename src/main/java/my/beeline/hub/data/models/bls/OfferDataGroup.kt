/*
 * Wraps a non-null list of OfferData entries as services.
 */
package my.beeline.hub.data.models.bls

import my.beeline.hub.coredata.models.OfferData

data class OfferDataGroup(
    val services: List<OfferData>
)
