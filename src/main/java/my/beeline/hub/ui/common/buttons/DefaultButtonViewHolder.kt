/*
 * Renders the default button style from a DefaultButtonModel, showing name as its text and
 * forwarding value to the action callback on click.
 */
package my.beeline.hub.ui.common.buttons

import android.view.View
import my.beeline.hub.databinding.ItemButtonDefaultBinding
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class DefaultButtonViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemButtonDefaultBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored, so the button keeps whatever text and listener it
        // had from its previous bind.
        if (item is DefaultButtonModel) {
            binding.button.run {
                text = item.name
                setOnClickListener { item.action?.invoke(item.value) }
            }
        }
    }

    data class DefaultButtonModel(
        override val name: String,
        override val value: String,
        override val url: String,
    ) : BaseButtonModel(name, value, url)
}
