/*
 * Wraps a list of OfferData items with its own toString.
 */
package welvaro

import my.beeline.hub.coredata.models.OfferData

data class OfferList(
    val items: List<OfferData>,
) {
    override fun toString(): String = "ServiceListList(items=$items)"
}
