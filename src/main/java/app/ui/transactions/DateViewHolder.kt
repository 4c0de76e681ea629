/*
 * Shows a date header row: DateModel carries the text, and this holder writes it into the subtitle
 * view.
 */
package app.ui.transactions

import android.view.View
import app.binding2.SubtitleBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

internal class DateViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    data class DateModel(
        val date: String
    ) : DisplayItem() {
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            val m = (next as? DateModel)
            // For a non-DateModel, m is null, so the comparison is against a null date and yields
            // false.
            return date == m?.date
        }
    }

    private val binding = SubtitleBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
       // Any other item type leaves whatever text the recycled view already showed.
       if (item is DateModel) {
           binding.subtitleText.text = item.date
       }
    }

}
