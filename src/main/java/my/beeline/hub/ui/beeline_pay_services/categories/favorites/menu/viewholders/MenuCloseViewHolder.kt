/*
 * Shows the menu's close row; a tap runs the model's callback.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders

import android.view.View
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class MenuCloseViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    /**
     * When the item is a CloseModel, the listener captures that model, so a reused holder calls
     * the most recently bound callback.
     */
    override fun bind(item: Any, position: Int) {
        if (item is CloseModel) {
            containerView.setOnClickListener {
                item.onClick()
            }
        }
    }

    data class CloseModel(val onClick: () -> Unit) : DisplayItem()
}
