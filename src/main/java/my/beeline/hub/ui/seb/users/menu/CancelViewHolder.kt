/*
 * Renders the cancel row of the member bottom sheet. It colours its text from the model's colour
 * resource and runs the model's callback when tapped.
 */
package my.beeline.hub.ui.seb.users.menu

import android.view.View
import androidx.core.content.ContextCompat
import my.beeline.hub.databinding.ItemStartMenuCancelBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class CancelViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemStartMenuCancelBinding.bind(containerView)

    /**
     * Items of any other type are left unbound.
     */
    override fun bind(item: Any, position: Int) {
        if (item is CancelModel) {
            binding.tvCancel.setTextColor(ContextCompat.getColor(itemView.context, item.textColor))
            binding.root.setOnClickListener { item.onClick() }
        }
    }

    /**
     * textColor is a colour resource id, which bind resolves through ContextCompat.
     */
    data class CancelModel(val textColor: Int, val onClick: () -> Unit) : DisplayItem()

}
