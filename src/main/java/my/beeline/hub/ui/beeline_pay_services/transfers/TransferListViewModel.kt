/*
 * Turns list clicks into navigation events for a transfer list screen. The single click callback
 * is handed to a list adapter, and clicks on category items become values on goToServices, which
 * the screen observes through the read-only LiveData. goToService is exposed the same way.
 */
package my.beeline.hub.ui.beeline_pay_services.transfers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.data.models.beeline_pay.service.Service
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.Event

class TransferListViewModel(
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    var mDisposable = CompositeDisposable()
    private val _goToServices = MutableLiveData<Event<CategoryModel>>()
    /**
     * Only this class can post, because the public getter hands out the LiveData type.
     */
    val goToServices: LiveData<Event<CategoryModel>> get() = _goToServices
    private val _goToService = MutableLiveData<Event<Service>>()
    val goToService: LiveData<Event<Service>> get() = _goToService

    fun init() {}

    val onRecyclerViewItemClickListener: RecyclerItemClickCallback =
        object : RecyclerItemClickCallback {
            override fun onItemClick(any: Any) {
                // Items of any other type are ignored; postValue delivers on the main thread, and
                // several posts before delivery keep only the last.
                if (any is CategoryModel) {
                    _goToServices.postValue(Event(any))
                }
            }
        }
}
