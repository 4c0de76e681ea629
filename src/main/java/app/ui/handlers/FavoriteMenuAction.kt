/*
 * Stores the constructor's model as the view model's selected service. When the model has an id,
 * it posts that id as a Long in an Event, then dismisses the dialog.
 */
package app.ui.handlers

import dialog.ListDialogFragment
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel

class FavoriteMenuAction(
    val fragment: FavoritesFragment,
    val model: FavoriteServiceModel,
    val dialog: ListDialogFragment
) : (FavoriteServiceModel) -> Unit {
    override fun invoke(service: FavoriteServiceModel) {
        val viewModel = fragment.favoritesViewModel
        viewModel.selectedService = model
        model.id?.let { viewModel.balanceInput.postValue(Event(it.toLong())) }
        dialog.dismiss()
    }
}
