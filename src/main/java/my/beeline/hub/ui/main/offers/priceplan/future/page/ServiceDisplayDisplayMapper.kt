/*
 * Converts offer data into a service card model and keeps the source object on it; missing text
 * becomes an empty string and a missing price becomes a fixed zero label.
 */
package my.beeline.hub.ui.main.offers.priceplan.future.page

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.ServiceDisplayViewHolder

object ServiceDisplayDisplayMapper {

    /**
     * A null offer still yields a card, which counts as connected because the flag defaults to
     * true.
     */
    fun map(src: OfferData?): DisplayItem {
        return ServiceDisplayViewHolder.ServiceModel(
            id = src?.id.orEmpty(),
            title = src?.product?.name.orEmpty(),
            shortDescription = src?.product?.shortDescription.orEmpty(),
            isConnected = src?.isConnected ?: true,
            price = src?.product?.price?.text ?: "0 \u20b8",
            service = src
        )
    }
}
