/*
 * Shows a next subscription date and a nested list of included services. The init block creates
 * one DisplayAdapter for the inner RecyclerView, and each bind sets the date text and replaces the
 * adapter's items with the model's list.
 */
package payment2

import android.view.View
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.display.DisplayViewHolder
import feature.modules.ServiceFeatureModule
import my.beeline.hub.databinding.LayoutPricePlanToPaymentIncludedServicesBinding

class PaymentViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = LayoutPricePlanToPaymentIncludedServicesBinding.bind(containerView)
    private val adapter: DisplayAdapter
    init {
        adapter = DisplayAdapter(
            binding.rvIncludedServices,
            ServiceFeatureModule(25),
            ArrayList()
        ).also { binding.rvIncludedServices.adapter = it }
        // Turning off nested scrolling makes the inner list scroll together with its parent.
        binding.rvIncludedServices.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    override fun bind(position: Int, item: Any) {
        if (item is PaymentViewModel) {
            binding.tvFeeDate.text = item.nextSubscriptionDate
            adapter.items = item.includedServices
        }
    }

    data class PaymentViewModel(
        val nextSubscriptionDate: String,
        val includedServices: ArrayList<DisplayItem>
    ) : DisplayItem()
}
