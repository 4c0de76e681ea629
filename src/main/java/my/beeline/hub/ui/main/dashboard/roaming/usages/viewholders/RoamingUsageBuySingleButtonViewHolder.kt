/*
 * Renders the single buy-button row: bind copies the title onto the button only when the item is a
 * RoamingUsageBuySingleButtonModel, using a binding made once per holder.
 */
package my.beeline.hub.ui.main.dashboard.roaming.usages.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemRoamingUsageSingleButtonBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class RoamingUsageBuySingleButtonViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemRoamingUsageSingleButtonBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Other item types return early and leave the button's previous text.
        val model = (item as? RoamingUsageBuySingleButtonModel) ?: return

        binding.btn1.text = model.title
    }

    data class RoamingUsageBuySingleButtonModel(
        val title: String
    ): DisplayItem()
}
