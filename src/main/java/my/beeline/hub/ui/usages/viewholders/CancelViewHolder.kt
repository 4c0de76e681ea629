/*
 * Shows a tappable cancel row for a CancelModel and hides the row for any other item.
 */
package my.beeline.hub.ui.usages.viewholders

import android.view.View
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class CancelViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    override fun bind(item: Any, position: Int) {
        if (item is CancelModel) {
            showView()
            containerView.setOnClickListener {
                item.onClick()
            }
        } else {
            // Clearing the listener stops a recycled view from still calling the previous item's
            // callback.
            containerView.setOnClickListener(null)
            hideView()
        }
    }

    data class CancelModel(
        val category: String,
        val onClick: () -> Unit,
    ) : DisplayItem()
}
