/*
 * Displays a model's date-time string as the title text of the bound view.
 */
package app.ui.adapters

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.binding2.TitleViewHolder

class TimestampViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    data class TimestampModel(
        val dateTime: String
    ) : DisplayItem()

    val binding = TitleViewHolder.bind(containerView)

    override fun bind(position: Int, item: Any) {
        /**
         * Items of other types leave the previous text in place, since bind does nothing for them.
         */
        if (item is TimestampModel) {
            binding.run {
                titleView.text = item.dateTime
            }
        }
    }
}
