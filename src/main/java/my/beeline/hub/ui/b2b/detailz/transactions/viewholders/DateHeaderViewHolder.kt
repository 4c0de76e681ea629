/*
 * Binds a day header row: DateModel holds the already formatted date text, and bind shows it and
 * ignores any other item type.
 */
package my.beeline.hub.ui.b2b.detailz.transactions.viewholders

import android.view.View

import my.beeline.hub.databinding.ItemDetailzTransactionDateBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class DateHeaderViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemDetailzTransactionDateBinding.bind(containerView)

    data class DateModel(val date: String) : DisplayItem() {
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            // Two headers with the same date text count as one item, whatever their positions.
            return next is DateModel && date == next.date
        }
    }

    override fun bind(item: Any, position: Int) {
        if (item !is DateModel) return
        binding.tvGroupDate.text = item.date
    }
}
