/*
 * Shows the menu's delete row; a tap passes the favorite stored in the model to the model's
 * callback.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders

import android.view.View
import my.beeline.hub.data.models.beeline_pay.favorites.FavoriteServiceModel
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class MenuDeleteViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(item: Any, position: Int) {
        if (item is DeleteModel) {
            itemView.setOnClickListener {
                item.onClick(item.favorite)
            }
        }
    }

    /**
     * Keeping the favorite beside the callback lets one callback serve every row, since the tapped
     * favorite arrives as its argument.
     */
    data class DeleteModel(val favorite: FavoriteServiceModel,
                           val onClick: (FavoriteServiceModel) -> Unit) : DisplayItem()

}
