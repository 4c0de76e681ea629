/*
 * Binds this file's own nested DefaultButtonModel to a binding view cast to MaterialButton. A tap
 * publishes a NotificationEvent with the url and then calls the optional action.
 */
package app.ui.actions2

import android.view.View
import app.binding2.ViewOnlyBinding
import app.display.DisplayViewHolder
import com.google.android.material.button.MaterialButton
import my.beeline.hub.navigation.Router
import org.koin.core.component.inject
import my.beeline.hub.ui.common.buttons.BaseButtonModel

class RelativeButtonHolder(containerView: View)
    : DisplayViewHolder(containerView) {

    private val binding = ViewOnlyBinding.bind(containerView)
    private val service by inject<Router>()

    override fun bind(position: Int, item: Any) {
        // This resolves to the nested class here, so DefaultButtonHolder's model fails the check
        // even when its fields match.
        if (item is DefaultButtonModel) {
            (binding.view as MaterialButton).apply {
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
