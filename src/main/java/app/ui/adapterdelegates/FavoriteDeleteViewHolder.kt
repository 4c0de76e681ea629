/*
 * Binds a favourite-delete row: for a DeleteModel, a row click reaches ServiceClickListener branch
 * 0, which passes the model's favourite to its onClick callback, while other item types get no
 * listener.
 */
package app.ui.adapterdelegates

import android.view.View
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import app.display.DisplayItem
import app.display.DisplayViewHolder

class FavoriteDeleteViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(position: Int, item: Any) {
        (item as? DeleteModel)?.let {
            itemView.setOnClickListener(ServiceClickListener(id = 0, target = it))
        }
    }

    companion object {
        const val viewType = 0
    }

    data class DeleteModel(
        val favorite: FavoriteServiceModel,
        val onClick: (position: FavoriteServiceModel) -> Unit
    ) : DisplayItem()
}
