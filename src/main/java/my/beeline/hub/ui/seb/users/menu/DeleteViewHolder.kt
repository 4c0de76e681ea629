/*
 * Renders a labelled action row in the member bottom sheet. bind shows the model's name, runs its
 * callback on tap and skips items that are not a DeleteModel.
 */
package my.beeline.hub.ui.seb.users.menu

import android.view.View
import my.beeline.hub.databinding.ItemDeleteBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class DeleteViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemDeleteBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is DeleteModel) {
            binding.tvName.text = item.name
            binding.root.setOnClickListener { item.onClick() }
        }
    }

    data class DeleteModel(val name: String, val onClick: () -> Unit) : DisplayItem()

}
