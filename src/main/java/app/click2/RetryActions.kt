/*
 * Binds a clickable row for a RetryAction. The whole container view gets a ClickHandler built with
 * 0 and the item; items of any other type are ignored.
 */
package app.click2

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.ui.adapters.DispatchingFunction0

class RetryActions(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(position: Int, item: Any) {
        when (item) {
            is RetryAction -> containerView.setOnClickListener(ClickHandler(0, item))
        }
    }

    companion object {
        val viewType = 0
    }
    data class RetryAction(
        val onClick: DispatchingFunction0
    ) : DisplayItem() {
        override fun toString(): String = "CancelModel(onClick=$onClick)"
    }
}
