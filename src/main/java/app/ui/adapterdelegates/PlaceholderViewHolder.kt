package app.ui.adapterdelegates

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder

/**
 * Row with no data or click handling; only fills a slot in the list.
 */
class PlaceholderViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    // A placeholder row has nothing to bind.
    override fun bind(position: Int, item: Any) {
    }

    class PlaceholderModel : DisplayItem()
}
