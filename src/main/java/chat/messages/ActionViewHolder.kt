/*
 * Shows one action button and attaches a fresh ActionClickListener on each bind, so a recycled
 * holder never keeps the previous model's click.
 */
package chat.messages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.model2.BaseActionModel
import holder.ActionButtonBinding
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2
import navigation4.Router
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which here happens only when a deeplink action is
     * tapped.
     */
    val viewModel: Router by inject()
    private val binding = ActionButtonBinding.bind(view)

    fun bind(actionModel: BaseActionModel, itemClickListener: ChatFragment2) {
        binding.actionButton.text = actionModel.name
        binding.actionButton.setOnClickListener(ActionClickListener(actionModel, this, itemClickListener))
    }
}
