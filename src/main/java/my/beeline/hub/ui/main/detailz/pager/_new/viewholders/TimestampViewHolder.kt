/*
 * Shows one preformatted date-time string in a row; bind skips any item that is not a
 * TimestampModel, so a reused row then keeps its earlier text.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemTimestampBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class TimestampViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemTimestampBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item !is TimestampModel) return
        binding.tvDateTime.text = item.dateTime
    }

    data class TimestampModel(
        val dateTime: String
    ) : DisplayItem()
}
