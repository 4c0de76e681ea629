/*
 * Builds the payment block item from offer data: one date line, plus the included services, each
 * converted by PayViewServiceDisplayMapper.
 */
package my.beeline.hub.ui.main.offers.priceplan.future.page

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.PaymentViewDisplayViewHolder

object PayViewDisplayMapper {

    fun map(src: OfferData?): DisplayItem {
        // The first non-null source wins. It tries the future plan text (with ": " and the
        // connection date appended when one exists), then the next subscription date, then the
        // recurring period, then the validity period, and finally an empty string.
        val nextDate =
            src?.futurePricePlan?.text?.let { text -> text + (src.futurePricePlan?.connectionDate?.text?.let { ": $it" } ?: "") }
                ?: src?.nextSubscriptionDate?.text ?: src?.subscriptionFee?.recurringChargePeriod?.text
                ?: src?.subscriptionFee?.validityPeriod?.text ?: ""
        return PaymentViewDisplayViewHolder.PaymentViewModel(
            nextSubscriptionDate = nextDate,
            includedServices = src?.subscriptionFee?.includedServices?.map {
                PayViewServiceDisplayMapper.map(
                    it
                )
            }?.toMutableList() ?: mutableListOf()
        )
    }

}
