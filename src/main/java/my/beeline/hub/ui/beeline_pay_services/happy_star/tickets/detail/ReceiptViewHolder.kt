/*
 * Shows one receipt line as a title and a value. The holder binds its row view once, and each bind
 * call copies the two strings of a ReceiptItemDisplayModel into the text views.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.detail

import android.view.View
import my.beeline.hub.databinding.ItemTelneRoTicketReceiptBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class ReceiptViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemTelneRoTicketReceiptBinding.bind(containerView)

    data class ReceiptItemDisplayModel(
        val title: String,
        val value: String
    ) : DisplayItem()

    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored, so the row keeps whatever text it showed before.
        if (item is ReceiptItemDisplayModel) {
            binding.run {
                tvTitle.text = item.title
                tvValue.text = item.value
            }
        }
    }
}
