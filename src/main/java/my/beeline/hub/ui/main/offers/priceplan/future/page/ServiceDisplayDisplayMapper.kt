package my.beeline.hub.ui.main.offers.priceplan.future.page

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.ServiceDisplayViewHolder

object ServiceDisplayDisplayMapper {

    fun map(src: OfferData?): DisplayItem {
        return ServiceDisplayViewHolder.ServiceModel(
            serviceId = src?.id.orEmpty(),
            serviceName = src?.product?.name.orEmpty(),
            serviceSubtitle = src?.product?.shortDescription.orEmpty(),
            isDisabled = src?.isConnected ?: true,
            serviceValue = src?.product?.price?.text ?: "0 \u20b8",
            offerData = src
        )
    }
}
