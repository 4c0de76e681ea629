/*
 * Converts a possibly null offer into a pay-service row: sign and name joined by a space, price
 * text defaulting to "0 ₸", and FEE_SERVICE only for "service_added_to_fee".
 */
package priceplan

import my.beeline.hub.coredata.models.BlsOffer
import app.services.ui3.PayServiceViewHolder
import app.callbacks2.UtilityHelpers

object OfferMapper {
    fun toPriceItem(offer: BlsOffer?) = PayServiceViewHolder.PayViewServiceModel(
        UtilityHelpers.concatThree(offer?.sign ?: "", " ", offer?.name ?: ""),
        offer?.price?.text ?: "0 ₸",
        if (offer?.productType == "service_added_to_fee") PayServiceViewHolder.PayServiceType.FEE_SERVICE else PayServiceViewHolder.PayServiceType.PRICE_PLAN
    )
}
