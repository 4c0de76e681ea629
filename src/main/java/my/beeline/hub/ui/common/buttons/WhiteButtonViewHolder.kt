/*
 * Binds a white-style button row. When the bound item is the nested DefaultButtonModel, the button
 * shows the model's name, and a click passes the model's value to the model's action if one is
 * set. Items of any other type leave the view as it is.
 */
package my.beeline.hub.ui.common.buttons

import android.view.View

import my.beeline.hub.databinding.ItemButtonWhiteBinding
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

import org.koin.core.component.inject

class WhiteButtonViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {
    val router: Router by inject()
    private val binding = ItemButtonWhiteBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is DefaultButtonModel) {
            with(binding) {
                button.text = item.name
                button.setOnClickListener {
                    when (item) {
                        else -> item.action?.invoke(item.value)
                    }
                }
            }
        }
    }

    /**
     * This is a different class from DefaultButtonViewHolder.DefaultButtonModel even though the
     * names match. ActionConverter creates it for the "white" button style.
     */
    data class DefaultButtonModel(
        override val name: String,
        override val value: String,
        override val url: String
    ) : BaseButtonModel(name, value, url)
}
