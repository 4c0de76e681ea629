/*
 * Renders a bordered button from a BorderButtonModel. The label comes from name, and a click
 * passes value to the item's action callback.
 */
package my.beeline.hub.ui.common.buttons

import android.view.View
import my.beeline.hub.databinding.ItemButtonBorderBinding
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class BorderButtonViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemButtonBorderBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is BorderButtonModel) {
            binding.button.run {
                text = item.name
                // The listener reads action only when clicked, so a callback assigned after
                // binding still fires; if it is null, the click does nothing.
                setOnClickListener { item.action?.invoke(item.value) }
            }
        }
    }

    data class BorderButtonModel(
        override val name: String,
        override val value: String,
        override val url: String,
    ) : BaseButtonModel(name, value, url)
}
