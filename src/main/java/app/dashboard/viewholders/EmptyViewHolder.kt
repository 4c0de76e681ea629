/*
 * Draws a blank spacer row in a list: bind gives the single emptySpace view the full width and the
 * model's height, and fills it with the model's color.
 */
package app.dashboard.viewholders

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding2.SingleViewBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.phone.dpToPx
import my.beeline.hub.R

class EmptyViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    /**
     * height is in dp and is converted to pixels on bind; color is a color resource id, not an
     * ARGB value, so it is resolved through ContextCompat.
     */
    data class EmptyModel(val height: Int, val color: Int = R.color.background_color) : DisplayItem()

    private val binding = SingleViewBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        /**
         * Any other item type makes this cast throw ClassCastException.
         */
        item as EmptyModel
        val context = itemView.context
        binding.emptySpace.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, context.dpToPx(item.height))
        val resolvedColor = ContextCompat.getColor(context, item.color)
        binding.emptySpace.setBackgroundColor(resolvedColor)
    }
}
