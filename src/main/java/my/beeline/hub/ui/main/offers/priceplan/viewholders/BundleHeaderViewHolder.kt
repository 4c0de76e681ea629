/*
 * Renders a bundle section heading: bind copies the model's header string into the single text
 * view.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemBundleHeaderBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class BundleHeaderViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemBundleHeaderBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored, so a recycled view keeps whatever header it last
        // showed.
        if (item is BundleHeaderModel) with(binding) {
            tvHeader.text = item.header
        }
    }

    data class BundleHeaderModel(
        val header: String
    ) : DisplayItem()
}
