/*
 * Binds an unlimited-bundle row, which shows only the model's description in a single label.
 */
package app.priceplan

import android.view.View
import app.binding2.LabelHolder
import app.display.DisplayItem
import app.display.DisplayViewHolder

class BundleUnlimViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    data class BundleUnlimModel(
        val description: String,
    ) : DisplayItem()

    private val binding = LabelHolder.bind(containerView)

    override fun bind(position: Int, item: Any) {
        /**
         * Other item types are skipped and leave the label unchanged.
         */
        if (item is BundleUnlimModel) {
            binding.label.text = item.description
        }
    }
}
