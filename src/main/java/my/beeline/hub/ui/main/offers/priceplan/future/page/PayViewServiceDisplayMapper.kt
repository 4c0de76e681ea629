/*
 * Converts one included offer into a service row model for the payment block, filling gaps with
 * defaults so a null input still yields a row.
 */
package my.beeline.hub.ui.main.offers.priceplan.future.page

import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.PayViewServicesDisplayViewHolder

object PayViewServiceDisplayMapper {

    fun map(src: BlsOffer?): DisplayItem {
        return PayViewServicesDisplayViewHolder.PayViewServiceModel(
            title = "${src?.sign.orEmpty()} ${src?.name.orEmpty()}",
            value = src?.price?.text ?: "0 \u20b8",
            type = if (src?.productType == "service_added_to_fee") {
                PayViewServicesDisplayViewHolder.Type.FEE_SERVICE
            } else {
                PayViewServicesDisplayViewHolder.Type.PRICE_PLAN
            }
        )
    }
}
