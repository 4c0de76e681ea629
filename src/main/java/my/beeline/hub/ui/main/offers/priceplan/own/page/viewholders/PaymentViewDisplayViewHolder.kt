/*
 * Shows the next fee date above a nested list of included services. Each row of that list is built
 * by PayViewServicesViewHolderFactory through one DisplayAdapter, which is created once for each
 * holder. bind passes the model's list to that adapter as a new mutable copy, so the adapter never
 * holds the model's own list.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders

import android.view.View
import my.beeline.hub.databinding.LayoutPricePlanToPaymentIncludedServicesBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.factory.PayViewServicesViewHolderFactory

class PaymentViewDisplayViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = LayoutPricePlanToPaymentIncludedServicesBinding.bind(containerView)
    private val servicesAdapter = DisplayAdapter(
        binding.rvIncludedServices,
        PayViewServicesViewHolderFactory(),
        mutableListOf()
    )

    /**
     * The adapter is attached once here rather than on every bind. Turning off nested scrolling
     * keeps the inner list from scrolling apart from the outer list.
     */
    init {
        with(binding.rvIncludedServices) {
            adapter = servicesAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored.
        if (item !is PaymentViewModel) return
        with (binding) {
            tvFeeDate.text = item.nextSubscriptionDate
            servicesAdapter.update(item.includedServices.toMutableList())
        }
    }

    data class PaymentViewModel(
        val nextSubscriptionDate: String,
        val includedServices: List<DisplayItem>
    ) : DisplayItem()
}
