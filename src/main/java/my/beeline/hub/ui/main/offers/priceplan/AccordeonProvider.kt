/*
 * Lets a view receive an optional offer and toggle its visibility.
 */
package my.beeline.hub.ui.main.offers.priceplan

import my.beeline.hub.coredata.models.OfferData

interface AccordeonProvider {
    fun setOffer(offerData: OfferData?)
    fun setVisibility(visible: Boolean)
}
