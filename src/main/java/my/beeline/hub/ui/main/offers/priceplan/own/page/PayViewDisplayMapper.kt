/*
 * Builds the price-plan payment section: a status line chosen from the offer's dates and periods,
 * plus one row per included service mapped by PayViewServiceDisplayMapper.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.PaymentViewDisplayViewHolder
import timber.log.Timber

/** Mapper для алгоритма тарифного плана */
object PayViewDisplayMapper {
    fun map(src: OfferData?): DisplayItem {
        // A future plan text wins, followed by ": " and its connection date text when present.
        // Otherwise the first non-null of next subscription date, recurring charge period and
        // validity period is used, else an empty string.
        val payStatus = if (src?.futurePricePlan?.text != null) {
            "${src?.futurePricePlan?.text}${src?.futurePricePlan?.connectionDate?.text?.let { ": $it" } ?: ""}"
        } else src?.nextSubscriptionDate?.text ?:
        src?.subscriptionFee?.recurringChargePeriod?.text ?:
        src?.subscriptionFee?.validityPeriod?.text ?: ""

        val model = PaymentViewDisplayViewHolder.PaymentViewModel(
            payStatus,
            src?.subscriptionFee?.includedServices?.map { PayViewServiceDisplayMapper.map(it) }?.toMutableList() ?: mutableListOf()
        )
        Timber.d("MyPricePlanServicesLog: PayViewDisplayMapper result $model")
        Timber.d("MyPricePlanServicesLog: PayViewDisplayMapper includedServices ${src?.subscriptionFee?.includedServices}")
        return model
    }
}
