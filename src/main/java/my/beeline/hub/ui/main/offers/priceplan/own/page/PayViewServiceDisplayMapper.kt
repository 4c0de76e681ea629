/*
 * Maps one included service of a price plan to a payment row.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page

import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.PayViewServicesDisplayViewHolder

/** Mapper для позиции тарифного плана */
object PayViewServiceDisplayMapper {

    fun map(src: BlsOffer?): DisplayItem {

        // The title joins sign and name with a space, and the price defaults to "0 ₸". Only
        // service_added_to_fee makes a fee-service row; anything else, null included, is a
        // price-plan row.
        return PayViewServicesDisplayViewHolder.PayViewServiceModel(
            "${src?.sign ?: ""} ${src?.name ?: ""}",
            src?.price?.text ?: "0 ₸",
            if (src?.productType == "service_added_to_fee") {
                PayViewServicesDisplayViewHolder.Type.FEE_SERVICE
            } else PayViewServicesDisplayViewHolder.Type.PRICE_PLAN
        )
    }
}
