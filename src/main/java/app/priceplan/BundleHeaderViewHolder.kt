/*
 * Binds a section header row by copying the model's header string into the title view.
 */
package app.priceplan

import android.view.View
import app.binding2.BundleHeaderBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class BundleHeaderViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    data class BundleHeaderModel(
        val header: String
    ) : DisplayItem()

    private val binding = BundleHeaderBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        /**
         * Items of any other type leave the title untouched, so it keeps its previous text.
         */
        if (item is BundleHeaderModel) {
            binding.title.text = item.header
        }
    }
}
