/*
 * Binds a rename row: when the item is a RenameModel, the row view gets a ClickListener built with
 * id 0 and the model as its target, while other item types get no listener.
 */
package app.ui.adapterdelegates

import android.view.View
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import app.display.DisplayItem
import app.display.DisplayViewHolder

class RenameViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(position: Int, item: Any) {
        (item as? RenameModel)?.let {
            itemView.setOnClickListener(ClickListener(0, it))
        }
    }

    companion object {
        const val viewType = 0
    }

    data class RenameModel(
        val favorite: FavoriteServiceModel,
        val onClick: (position: FavoriteServiceModel) -> Unit
    ) : DisplayItem()
}
