/*
 * Binds a DefaultButtonModel to a MaterialButtonBinding button. The name becomes the label, and a
 * tap sends a NotificationEvent with the url to the inherited event stream before calling the
 * model's action, if any, with that url.
 */
package app.ui.actions2

import android.view.View
import app.binding2.MaterialButtonBinding
import app.display.DisplayViewHolder
import my.beeline.hub.ui.common.buttons.BaseButtonModel

class DefaultButtonHolder(containerView: View)
    : DisplayViewHolder(containerView) {

    private val binding = MaterialButtonBinding.bind(containerView)

    /**
     * Any other item type leaves the button untouched, including its old click listener.
     */
    override fun bind(position: Int, item: Any) {
        if (item is DefaultButtonModel) {
            binding.button.apply {
                text = item.name
                setOnClickListener {
                    val notificationEvent = NotificationEvent(url = item.url)
                    event.onNext(notificationEvent)
                    item.action?.invoke(item.url)
                }
            }
        }
    }

    data class DefaultButtonModel(
            override val name: String,
            override val value: String,
            override val url: String
    ) : BaseButtonModel(name, value, url)

    companion object {
        const val defaultCode = 0
    }
}
