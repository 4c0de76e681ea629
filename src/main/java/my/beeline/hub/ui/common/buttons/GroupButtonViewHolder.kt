/*
 * Lays out a row of buttons inside one list item using a nested list. Each bind builds a new grid
 * and adapter from the model's actions, and the model's factory creates the view holder for each
 * button.
 */
package my.beeline.hub.ui.common.buttons

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import my.beeline.hub.databinding.ItemButtonGroupBinding
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.common.buttons.factory.ButtonsViewHolderFactory
import org.koin.core.component.inject

class GroupButtonViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    val router: Router by inject()
    private val binding = ItemButtonGroupBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is GroupButtonModel) {
            binding.rvButtons.run {
                // The span count equals the number of actions, so every button shares one row.
                // With three actions, each takes one third of the width. The list must not be
                // empty, because a span count of zero is rejected.
                layoutManager = GridLayoutManager(context, item.actions.size)
                // The adapter gets a mutable copy of actions, so the model's own list is never
                // handed to it directly.
                adapter = DisplayAdapter(
                    this,
                    item.factory,
                    item.actions.toMutableList()
                )
            }
        }
    }

    /**
     * By default, the nested buttons are built by ButtonsViewHolderFactory. Passing another
     * factory changes which view holders display the actions.
     */
    open class GroupButtonModel(
        val actions: List<BaseButtonModel>,
        val factory: BaseDisplayViewHolderFactory = ButtonsViewHolderFactory()
    ) : DisplayItem()
}
