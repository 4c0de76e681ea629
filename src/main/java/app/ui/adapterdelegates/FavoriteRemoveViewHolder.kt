package app.ui.adapterdelegates

import android.view.View
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import app.display.DisplayItem
import app.display.DisplayViewHolder

class FavoriteRemoveViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    override fun bind(position: Int, item: Any) {
        (item as? DeleteModel)?.let {
            // The click hands the favourite to the model's callback (the R8 ClickHandler kind 1 body);
            // items of other types get no listener.
            itemView.setOnClickListener { _ -> it.onClick(it.favorite) }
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
