/*
 * Builds a payment row from a nullable offer. The row is FEE_SERVICE only when productType is
 * "service_added_to_fee", and PRICE_PLAN otherwise.
 */
package priceplan2

import my.beeline.hub.coredata.models.BlsOffer
import payment2.PayViewHolder

object PricePlanMapper {
    fun createPricePlanItem(offer: BlsOffer?) = PayViewHolder.PayViewServiceModel(
        title = offer?.sign.orEmpty() + " " + offer?.name.orEmpty(),
        value =  offer?.price?.text ?: "0 ₸",
        if (offer?.productType == "service_added_to_fee" ) PayViewHolder.PayViewType.FEE_SERVICE else PayViewHolder.PayViewType.PRICE_PLAN
    )
}
