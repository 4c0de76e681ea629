/*
 * Holds the favorite being renamed and turns each rename request into a repository call.
 * renameFavoriteService writes the new name into the model and posts it as an Event. The switchMap
 * on renameEvents sends the model's id and name to the repository, and the LiveData it gets back
 * becomes resourceRename.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites.rename

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.disposables.CompositeDisposable
import my.beeline.hub.data.models.beeline_pay.favorites.FavoriteServiceModel
import my.beeline.hub.data.models.beeline_pay.favorites.ElroVexResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.Event

class DorteDorFavoriteServiceRenameViewModel(dorteDorRepository: DorteDorRepository,
                                           preferences: Preferences,
                                           packageInfoService: PackageInfoService): BaseDorteDorViewModel(preferences, packageInfoService) {

    var favoriteServiceModel: FavoriteServiceModel? = null

    var mDisposable = CompositeDisposable()

    private val renameEvents: MutableLiveData<Event<FavoriteServiceModel>> = MutableLiveData()

    val resourceRename: LiveData<Resource<ElroVexResponse>> = renameEvents.switchMap {
        // A favorite with a null id returns null here, so no repository call is made for that
        // request.
        it.peekContent().id?.let { id ->
            dorteDorRepository.renameFavoriteService(id, it.peekContent().name ?: ""
            )
        }
    }

    fun renameFavoriteService(newName: String) {
        favoriteServiceModel?.let {
            // This changes the same instance the fragment passed in, so the fragment's model
            // carries the new name even if the rename fails.
            it.name = newName
            // postValue can be called from any thread. If it is posted several times before the
            // main thread runs, only the last value reaches switchMap.
            renameEvents.postValue(Event(it))
        }
    }
}
