/*
 * Row holder that shows an InvoiceInfo's local info list in a nested vertical list, building a
 * fresh DynamicItemAdapter on each bind.
 */
package app.ui.expandable

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RecyclerBindingBase
import app.beeline.bridge.DynamicItemAdapter
import app.display.DisplayViewHolder
import app.invoice.InvoiceInfo

class DynamicItemViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    val binding: RecyclerBindingBase = RecyclerBindingBase.bind(containerView)

    /**
     * Items other than InvoiceInfo leave the previous adapter in place.
     */
    override fun bind(position: Int, item: Any) {
        if (item is InvoiceInfo) {
            val localItems = item.localInfoList
            val dynamicAdapter = DynamicItemAdapter(localItems)

            with(binding.list) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Nested scrolling is turned off so this inner list does not take part in the
                // outer list's scroll handling.
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                adapter = dynamicAdapter
            }
        }

    }

}
