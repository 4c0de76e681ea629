/*
 * Shows a single description line: bind copies the text of a BundleUnlimModel into the row and
 * ignores any other item.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemBundleUnlimBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class BundleUnlimViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemBundleUnlimBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items of other types set nothing, so a reused row keeps its earlier text.
        if (item is BundleUnlimModel) {

            binding.tvDescription.text = item.description

        }
    }

    data class BundleUnlimModel(
        val description: String
    ) : DisplayItem()
}
