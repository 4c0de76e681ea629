/*
 * Turns an optional offer into a ServiceModel row; a null offer or missing fields give empty
 * texts, a connected switch and a "0 ₸" price.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.ServiceDisplayViewHolder

object ServiceDisplayDisplayMapper {

    fun map(src: OfferData?): DisplayItem {
        return ServiceDisplayViewHolder.ServiceModel(src?.id ?: "", src?.product?.name ?: "", src?.product?.shortDescription ?: "", src?.isConnected ?: true, src?.product?.price?.text ?: "0 ₸", src)
    }
}
