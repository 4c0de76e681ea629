/*
 * Renders a DisclaimerButtonModel's name as formatted text in a TextView. The holder adds no click
 * handling, and the model passes blank value and url to BaseButtonModel.
 */
package app.ui.actions2

import android.text.method.LinkMovementMethod
import android.view.View
import app.binding2.TextViewBinding
import app.display.DisplayViewHolder
import app.formatting.TextFormatter
import my.beeline.hub.ui.common.buttons.BaseButtonModel

class DisclaimerHolder(containerView: View)
    : DisplayViewHolder(containerView) {

    private val binding = TextViewBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        if (item is DisclaimerButtonModel) {
            binding.textView.apply {
                // The disclaimer is HTML; links inside it stay clickable
                text = TextFormatter.format(0, item.name)
                // Without this movement method, link spans in the text are shown but do not
                // respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    data class DisclaimerButtonModel(
            override val name: String
    ) : BaseButtonModel(name, "", "")
}
