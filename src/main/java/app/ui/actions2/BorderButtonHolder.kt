/*
 * Shows a BorderButtonModel as a button from the ButtonHolder layout. On each tap it first
 * publishes a NotificationEvent carrying the model's url to the inherited event stream, then runs
 * the model's optional action with that url.
 */
package app.ui.actions2

import android.view.View
import app.binding2.ButtonHolder
import app.display.DisplayViewHolder
import my.beeline.hub.ui.common.buttons.BaseButtonModel

class BorderButtonHolder(containerView: View)
    : DisplayViewHolder(containerView) {

    private val binding = ButtonHolder.bind(containerView)

    /**
     * Items of any other type are ignored, so a recycled view keeps its earlier text and listener.
     */
    override fun bind(position: Int, item: Any) {
        if (item is BorderButtonModel) {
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


    data class BorderButtonModel(
            override val name: String,
            override val value: String,
            override val url: String
    ) : BaseButtonModel(name, value, url)

    companion object {
        const val defaultCode = 0
    }
}
