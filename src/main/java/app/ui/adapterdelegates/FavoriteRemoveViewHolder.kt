package app.ui.adapterdelegates

import android.view.View
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import app.callbacks5.ClickHandler
import app.display.DisplayItem
import app.display.DisplayViewHolder

class FavoriteRemoveViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    override fun bind(position: Int, item: Any) {
        (item as? DeleteModel)?.let {
            // Id 1 of ClickHandler must be the branch that accepts this DeleteModel; items of
            // other types get no listener.
            itemView.setOnClickListener(ClickHandler(1, it))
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
