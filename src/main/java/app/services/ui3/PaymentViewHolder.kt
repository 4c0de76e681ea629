/*
 * Shows a payment card with the next subscription date and a nested list of included services. The
 * holder creates one nested adapter when it is built and attaches it to the inner RecyclerView. On
 * each bind, it replaces that adapter's items with the model's services.
 */
package app.services.ui3

import android.view.View
import app.binding2.PaymentBinding
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.services.factory.ViewHolderFactory

class PaymentViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = PaymentBinding.bind(containerView)
    private val adapter = DisplayAdapter(
        binding.recyclerView,
        ViewHolderFactory(25),
        arrayListOf()
    ).also {
        binding.recyclerView.adapter = it
        binding.recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // on its own.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun bind(position: Int, item: Any) {
        (item as? PaymentViewModel)?.let {
            binding.dateText.text = it.nextSubscriptionDate
            adapter.setItems(it.includedServices)
        }
    }

    data class PaymentViewModel(
        val nextSubscriptionDate: String,
        val includedServices: ArrayList<DisplayItem>
    ) : DisplayItem()
}
