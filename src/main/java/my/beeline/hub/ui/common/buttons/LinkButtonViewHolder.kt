/*
 * Binds a link-style button: the item's name becomes the visible text, and tapping it sends the
 * item's value to its action callback, if one exists.
 */
package my.beeline.hub.ui.common.buttons

import android.view.View
import my.beeline.hub.databinding.ItemButtonLinkBinding
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class LinkButtonViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemButtonLinkBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is LinkButtonModel) {
            binding.button.run {
                text = item.name
                // The url field is not used here; only value reaches the callback.
                setOnClickListener { item.action?.invoke(item.value) }
            }
        }
    }

    data class LinkButtonModel(
        override val name: String,
        override val value: String,
        override val url: String,
    ) : BaseButtonModel(name, value, url)
}
