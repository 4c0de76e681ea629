/*
 * Shows disclaimer text as HTML with tappable links. The model has only a name; its value and url
 * are empty, and no click callback is used.
 */
package my.beeline.hub.ui.common.buttons

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import my.beeline.hub.databinding.ItemButtonDisclaimerBinding
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class DisclaimerButtonViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemButtonDisclaimerBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is DisclaimerButtonModel) {
            binding.disclaimer.run {
                // The name string is parsed as HTML in legacy mode, so markup such as anchor tags
                // becomes styled, linked text.
                text = HtmlCompat.fromHtml(item.name, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Without this movement method, link spans would be drawn but would not respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    data class DisclaimerButtonModel(override val name: String) : BaseButtonModel(name, "", "")
}
