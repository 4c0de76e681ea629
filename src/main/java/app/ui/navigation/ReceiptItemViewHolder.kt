/*
 * Shows one title and value pair of a ticket receipt in a list row. The view binding is created
 * once when the holder is built and reused on each bind.
 */
package app.ui.navigation

import android.view.View
import my.beeline.hub.databinding.ItemTelneRoTicketReceiptBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class ReceiptItemViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    /**
     * A val without an initializer must be assigned exactly once, here in init.
     */
    private val binding: ItemTelneRoTicketReceiptBinding


    init {

        binding = ItemTelneRoTicketReceiptBinding.bind(containerView)
    }

    override fun bind(position: Int, item: Any) {
        // Rows given another item type keep their previous text.
        if (item !is ReceiptItemDisplayModel) return
        binding.apply {
            tvTitle.setText(item.title)
            tvValue.setText(item.value)
        }
    }

    data class ReceiptItemDisplayModel(
        val title: String,
        val value: String
    ) : DisplayItem()
}
