/*
 * Holds the state for the service categories screen: two trigger LiveData values start repository
 * loads through switchMap, and navigation is posted as Event values. Nothing is fetched until init
 * or onRefresh gives the triggers a value. handleCategories turns category responses into
 * CategoryModel rows and posts them through updateCategories. One click callback serves the
 * adapters, picking a navigation stream by the clicked item's class.
 */
package my.beeline.hub.ui.beeline_pay_services.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.launch

import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.data.models.beeline_pay.category.CategoryMoreModel
import my.beeline.hub.data.models.beeline_pay.category.CategoryResponse
import my.beeline.hub.data.models.beeline_pay.service.CatalogItemResponse
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.feature.header.api.di.BonusRefreshObserver
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.Event

class DorteDorServiceCategoriesViewModel(
    dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService,
    private val bonusRefreshObserver: BonusRefreshObserver,
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    /**
     * Built from the app's version name and sent with every top services request.
     */
    private val clientTag: String = "mb_android_${packageInfoService.versionName}"
    var mDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Navigation values are posted wrapped in Event from the click callback; only read-only
     * LiveData views are public.
     */
    private val _goToServices = MutableLiveData<Event<CategoryModel>>()
    val goToServices: LiveData<Event<CategoryModel>>
        get() = _goToServices
    private val _goToSubServices = MutableLiveData<Event<CatalogItem>>()
    val goToSubServices: LiveData<Event<CatalogItem>>
        get() = _goToSubServices
    private val _updateCategories = MutableLiveData<Event<ArrayList<Any>>>()
    val updateCategories: LiveData<Event<ArrayList<Any>>>
        get() = _updateCategories
    private val _goToAllCategories = MutableLiveData<Event<Unit>>()
    val goToAllCategories: LiveData<Event<Unit>>
        get() = _goToAllCategories

    /**
     * postValue lets this run on any thread, with delivery later on the main thread; an item of
     * any other class is ignored.
     */
    val onRecyclerViewItemClickListener = object : RecyclerItemClickCallback {
        override fun onItemClick(any: Any) {
            when (any) {
                is CategoryModel -> _goToServices.postValue(Event(any))

                is CatalogItem -> _goToSubServices.postValue(Event(any))

                is CategoryMoreModel -> _goToAllCategories.postValue(Event(Unit))
            }
        }
    }

    private val topServicesTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each new trigger value calls getTopServices again and switches to the returned LiveData,
     * dropping the previous one; this happens only while the result has an active observer.
     */
    val resourceGetTopServices: LiveData<Resource<List<CatalogItemResponse>>> =
        topServicesTrigger.switchMap {
            // The phone number is read at each trigger, so a refresh uses the current stored
            // value.
            dorteDorRepository.getTopServices(clientTag, preferences.phoneNumber)
        }

    private val categoriesTrigger = MutableLiveData<Event<Unit>>()
    val resourceGetCategories: LiveData<Resource<List<CategoryResponse>>> =
        categoriesTrigger.switchMap { dorteDorRepository.getCategories() }

    /**
     * A null list posts an empty list.
     */
    fun handleCategories(list: List<CategoryResponse>?) {
        val listCategories = ArrayList<Any>()
        list?.forEach {
            // A missing title becomes an empty string.
            listCategories.add(CategoryModel(it.id, it.title.orEmpty(), it.imageUrl))
        }

        // More than eight categories are cut down to the first seven
        var shownCategories: List<Any> = listCategories
        // For example, 8 categories are all kept, while 9 keep indices 0 to 6, that is 7 items.
        if (listCategories.size > 8) {
            shownCategories = listCategories.subList(
                0,
                7
            )
        }

        // subList is only a view over listCategories, so copying it into a new ArrayList gives
        // observers their own list.
        _updateCategories.postValue(Event(ArrayList(shownCategories)))
    }

    fun init() {
        // Both triggers are separate LiveData values, so posting to each starts both loads.
        topServicesTrigger.postValue(Event(Unit))
        categoriesTrigger.postValue(Event(Unit))
    }

    fun onRefresh(){
        topServicesTrigger.postValue(Event(Unit))
        categoriesTrigger.postValue(Event(Unit))
        // The bonus refresh runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            bonusRefreshObserver.refresh()
        }
    }

}
