/*
 * Mutable holder of text with offer and recommended lists, all nullable.
 */
package my.beeline.hub.data.models.bls

import my.beeline.hub.coredata.models.OfferData

class VelveRia(
    var text: String?,
    var offers: List<OfferData>?,
    var recommended: List<OfferData>?
)
