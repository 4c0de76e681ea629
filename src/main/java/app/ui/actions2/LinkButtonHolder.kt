/*
 * Follows the same button flow as the other holders, on a MaterialButtonBinding2 layout. The name
 * is the label, and a tap publishes a NotificationEvent with the url, then invokes the optional
 * action.
 */
package app.ui.actions2

import android.view.View
import app.binding2.MaterialButtonBinding2
import app.display.DisplayViewHolder
import my.beeline.hub.ui.common.buttons.BaseButtonModel

class LinkButtonHolder(containerView: View)
    : DisplayViewHolder(containerView) {

    private val binding = MaterialButtonBinding2.bind(containerView)

    override fun bind(position: Int, item: Any) {
        if (item is LinkButtonModel) {
            binding.button.apply {
                text = item.name
                // The event goes out before the action, so it is still sent when the action is
                // null or throws.
                setOnClickListener { event.onNext(NotificationEvent(url = item.url)); item.action?.invoke(item.url) }
            }
        }
    }


    data class LinkButtonModel(
            override val name: String,
            override val value: String,
            override val url: String
    ) : BaseButtonModel(name, value, url)

    companion object {
        const val defaultCode = 0
    }
}
