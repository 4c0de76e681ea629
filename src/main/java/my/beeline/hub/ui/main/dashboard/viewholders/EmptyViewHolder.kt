/*
 * Shows a blank spacer of a given height in dp and a background color. bind casts the item
 * straight to EmptyModel, so any other item type throws ClassCastException.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import my.beeline.hub.databinding.ItemEmptyBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.utils.dpToPx

class EmptyViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemEmptyBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        val itemModel = item as EmptyModel
        // The layout params are replaced on every bind, and the height is converted from dp to
        // pixels.
        binding.space.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            itemModel.height.dpToPx(itemView.context)
        )
        binding.space.setBackgroundColor(ContextCompat.getColor(itemView.context, itemModel.color))
    }

    /**
     * color is a resource id, resolved through ContextCompat when bound.
     */
    data class EmptyModel(
        val height: Int,
        @ColorRes val color: Int
    ) : DisplayItem()
}
