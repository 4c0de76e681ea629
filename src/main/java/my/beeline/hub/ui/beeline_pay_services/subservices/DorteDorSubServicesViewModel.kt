/*
 * Turns a requested container id into a stream of catalog results, and turns taps on catalog items
 * into navigation events for the screen. A caller posts an id through getServicesByContainerId.
 * switchMap then asks the repository for that id and exposes the result as resourceGetServices.
 * Taps arrive through the click callback, and only CatalogItem values are forwarded to
 * goToSubServices.
 */
package my.beeline.hub.ui.beeline_pay_services.subservices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.disposables.CompositeDisposable
import my.beeline.hub.data.models.beeline_pay.service.CatalogItemResponse
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.Event

class DorteDorSubServicesViewModel(
    dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    var mDisposable = CompositeDisposable()

    private val goToSubServicesEvent = MutableLiveData<Event<CatalogItem>>()
    val goToSubServices: LiveData<Event<CatalogItem>>
        get() = goToSubServicesEvent

    fun init() {
    }

    // get Services
    private val containerIdEvent = MutableLiveData<Event<Long>>()
    /**
     * switchMap runs only while resourceGetServices has an active observer. Each new id replaces
     * the repository LiveData being followed, so results for an earlier id stop reaching
     * observers. Only the middle argument carries the id; the other two are null.
     */
    val resourceGetServices: LiveData<Resource<List<CatalogItemResponse>>> = containerIdEvent.switchMap {
        dorteDorRepository.getServiceCatalogs(
            null,
            it.peekContent(),
            null
        )
    }

    val onRecyclerViewItemClickListener: RecyclerItemClickCallback =
        object : RecyclerItemClickCallback {
            override fun onItemClick(any: Any) {
                // A tap on a row of any other type produces no event.
                if (any is CatalogItem) {
                    goToSubServicesEvent.postValue(Event(any))
                }
            }
        }

    fun getServicesByContainerId(containerId: Long) {
        // postValue hands the value to the main thread, so this may be called from a background
        // thread. If two ids are posted before delivery, only the last one reaches switchMap.
        containerIdEvent.postValue(Event(containerId))
    }
}
