/*
 * Displays one icon in a recycler list: bind loads the model's URL into the binding's icon view
 * with Coil.
 */
package my.beeline.hub.ui.common.views.unlim_view

import android.view.View
import coil.load
import my.beeline.hub.databinding.ItemUnlimIconBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class UnlimIconViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    val binding = ItemUnlimIconBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Other item types are skipped, leaving the icon as it was.
        if (item is UnlimIconModel) {
            binding.icon.load(item.iconUrl)
        }
    }

    data class UnlimIconModel(val iconUrl: String) : DisplayItem()
}
