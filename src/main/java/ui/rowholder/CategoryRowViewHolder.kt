/*
 * View holder that writes a category row's name and optional title into a group item layout.
 */
package ui.rowholder

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.databinding.GroupItemBinding

class CategoryRowViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding: GroupItemBinding = GroupItemBinding.bind(containerView)

    class CategoryRowItem(
        val title: String?,
        val name: String
    ) : DisplayItem()

    override fun bind(position: Int, item: Any) {
        // Items of any other type are ignored, so the row keeps whatever text it showed before.
        val category = item as? CategoryRowItem ?: return
        with(binding) {
            tvSectionTitle.text = category.name
            tvHeader.text = category.title
        }
    }
}
