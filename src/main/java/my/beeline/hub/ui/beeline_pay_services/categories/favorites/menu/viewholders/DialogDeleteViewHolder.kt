/*
 * Shows the dialog's delete row; a tap passes the model's favorite to the model's callback.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders

import android.view.View
import my.beeline.hub.data.models.beeline_pay.favorites.FavoriteServiceModel
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class DialogDeleteViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    /**
     * Setting the listener again on each bind replaces the one left by an earlier item when the
     * holder is reused.
     */
    override fun bind(item: Any, position: Int) {
        if (item is DeleteModel) {
            itemView.setOnClickListener {
                item.onClick(item.favorite)
            }
        }
    }

    data class DeleteModel(val favorite: FavoriteServiceModel, val onClick: (FavoriteServiceModel) -> Unit) : DisplayItem()
}
