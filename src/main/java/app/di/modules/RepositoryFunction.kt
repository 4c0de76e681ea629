package app.di.modules

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.utils.Event
import ui.favorites.FavoritesViewModel

/**
 * Kind 1 is `FavoritesViewModel.fee`'s request: the picked service is loaded by id for this app
 * build (as the built `DorteDorElroVexViewModel.resourceServiceById` does).
 */
class RepositoryFunction(
    private val repository: Any?,
    private val owner: Any?,
    private val kind: Int,
    private val preferences: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> (repository as DorteDorRepository).getServicesById(
            (owner as FavoritesViewModel).eventPrefix,
            (preferences as Preferences).phoneNumber,
            ((value as Event<*>).peekContent() as Number).toInt(),
        )
        else -> throw IllegalArgumentException("RepositoryFunction has no branch $kind")
    }
}
