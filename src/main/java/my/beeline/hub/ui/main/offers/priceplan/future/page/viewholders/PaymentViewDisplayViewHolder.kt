/*
 * Shows the payment block: a date line and a nested list of included services. The holder owns a
 * DisplayAdapter that is attached to the inner list once at creation, and each bind pushes the
 * model's services into it.
 */
package my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders

import android.view.View
import my.beeline.hub.databinding.LayoutPricePlanToPaymentIncludedServicesBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.factory.PayViewServicesViewHolderFactory

class PaymentViewDisplayViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    private val binding: LayoutPricePlanToPaymentIncludedServicesBinding =
        LayoutPricePlanToPaymentIncludedServicesBinding.bind(containerView)

    /**
     * Starts empty and is filled only through bind.
     */
    private val adapter = DisplayAdapter(
        binding.rvIncludedServices,
        PayViewServicesViewHolderFactory(),
        ArrayList()
    )

    init {
        binding.rvIncludedServices.apply {
            // The qualified this is needed because a plain adapter inside apply would resolve to
            // the list's own property.
            adapter = this@PaymentViewDisplayViewHolder.adapter
            setHasFixedSize(true)
            // Stops the inner list from scrolling on its own inside the outer list.
            isNestedScrollingEnabled = false
        }
    }

    override fun bind(item: Any, position: Int) {
        // Other item types are skipped without clearing the previously shown content.
        if (item is PaymentViewModel) {
            binding.tvFeeDate.text = item.nextSubscriptionDate
            adapter.update(item.includedServices.toMutableList())
        }

    }

    data class PaymentViewModel(
        val nextSubscriptionDate: String,
        val includedServices: List<DisplayItem>
    ) : DisplayItem()

}
