/*
 * Shows the cancel row of the delete dialog and runs the model's callback when the row is tapped.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders

import android.view.View
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class DialogCancelViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    /**
     * An item other than a CancelModel leaves the view's current listener unchanged.
     */
    override fun bind(item: Any, position: Int) {
        if (item is CancelModel) {
            containerView.setOnClickListener {
                item.onClick()
            }
        }
    }

    data class CancelModel(val onClick: () -> Unit) : DisplayItem()
}
