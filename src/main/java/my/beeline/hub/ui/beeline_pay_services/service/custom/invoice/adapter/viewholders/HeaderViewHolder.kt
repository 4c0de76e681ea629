/*
 * Shows the invoice's information block by putting the InvoiceInfo's localInfoList into a vertical
 * nested RecyclerView through a DorteDorDynamicDisplayAdapter. Any other item leaves the view
 * untouched.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter.viewholders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import my.beeline.hub.databinding.AdapterDortedorInvoiceInfoBinding
import my.beeline.hub.ui.beeline_pay_services.service.DorteDorDynamicDisplayAdapter
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.InvoiceInfo
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class HeaderViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = AdapterDortedorInvoiceInfoBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is InvoiceInfo) {
            binding.rvDetails.apply {
                layoutManager =
                    LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                // Turning off nested scrolling stops the inner list from scrolling on its own
                // inside the outer list.
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                // A new adapter is created on every bind.
                adapter = DorteDorDynamicDisplayAdapter(
                    item.localInfoList
                )
            }
        }
    }
}
