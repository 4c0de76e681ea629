/*
 * Builds the deferred-payment section model from its label and items, passing each item to
 * DeferredPayServiceViewDisplayMapper.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page

import my.beeline.hub.data.models.dashboard.DeferredPaymentDto
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.PaymentViewDisplayViewHolder
import timber.log.Timber

/** Mapper для отложенного платежа */
object DeferredPayViewDisplayMapper {
    fun map(src: DeferredPaymentDto?): DisplayItem {
        // A null source or item list gives an empty label and an empty mutable list rather than
        // null.
        val model = PaymentViewDisplayViewHolder.PaymentViewModel(
            src?.nextSubscriptionLabel?.text ?: "",
            src?.items?.map { DeferredPayServiceViewDisplayMapper.map(it) }?.toMutableList() ?: mutableListOf()
        )
        Timber.d("MyPricePlanServicesLog: PaymentViewDisplayViewHolder.PaymentViewModel: $model")
        return model
    }
}
