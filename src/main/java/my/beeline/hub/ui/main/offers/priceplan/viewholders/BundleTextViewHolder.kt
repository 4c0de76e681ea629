/*
 * Renders a bundle row of plain title and description text from a BundleTextModel. It uses the
 * same two text fields as BundleIconViewHolder, without an icon.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemBundleTextBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class BundleTextViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemBundleTextBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Other item types leave both text views untouched.
        if (item is BundleTextModel) with(binding) {
            tvTitle.text = item.title
            tvDescription.text = item.description
        }
    }

    data class BundleTextModel(
        val title: String,
        val description: String
    ) : DisplayItem()
}
