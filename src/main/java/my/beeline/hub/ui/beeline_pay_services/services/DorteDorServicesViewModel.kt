/*
 * Holds the state for the region-filtered service list. A trigger LiveData is switch-mapped to a
 * repository catalog request for `categoryModel`. The fragment stores the loaded items in
 * `allServices`, and `onRegionChanged` filters them into `successServices`. The fragment must
 * assign `categoryModel`, `chosenRegion` and `defaultRegion` before calling `init`. Region-dialog
 * and item-tap requests are posted as one-shot `Event`s, so each is handled once.
 */
package my.beeline.hub.ui.beeline_pay_services.services

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.disposables.CompositeDisposable
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.data.models.beeline_pay.service.CatalogItemResponse
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.Event

class DorteDorServicesViewModel(
    dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService,
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    /**
     * `lateinit`: it is read inside the switchMap when the trigger fires, so it must be set before
     * `init`.
     */
    lateinit var categoryModel: CategoryModel
    var mDisposable = CompositeDisposable()
    private val _successServices = MutableLiveData<Event<ArrayList<CatalogItem>>>()
    val successServices: LiveData<Event<ArrayList<CatalogItem>>> get() = _successServices
    private val _showRegionsDialog = MutableLiveData<Event<Unit>>()
    val showRegionsDialog: LiveData<Event<Unit>> get() = _showRegionsDialog
    private val _goToSubServices = MutableLiveData<Event<CatalogItem>>()
    val goToSubServices: LiveData<Event<CatalogItem>> get() = _goToSubServices

    lateinit var chosenRegion: SelectorModel
    lateinit var defaultRegion: SelectorModel
    /**
     * The unfiltered catalog, filled by the fragment. Each region change filters this list; it is
     * never modified here.
     */
    var allServices: ArrayList<CatalogItem> = arrayListOf()

    /**
     * Observed by the data-bound layout to show the current region's name.
     */
    var chosenRegionName: ObservableField<String> = ObservableField("")

    // Each posted event reloads the catalog of the current category
    private val servicesTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each trigger swaps in a fresh repository LiveData, passing only the category id. The lambda
     * runs only once this LiveData is observed and the trigger has a value.
     */
    val resourceGetServices: LiveData<Resource<List<CatalogItemResponse>>> = servicesTrigger.switchMap {
        dorteDorRepository
            .getServiceCatalogs(categoryModel.id, null, null)
    }

    fun chooseRegion() = _showRegionsDialog.postValue(Event(Unit))

    fun getRegion(): SelectorModel =
        preferences.dorteDorRegion ?: defaultRegion.also {
            preferences.dorteDorRegion = defaultRegion
        }

    fun init() {
        chosenRegionName.set(chosenRegion.name)
        // `postValue` delivers on the main thread later, so the request starts after the fragment
        // has begun observing.
        servicesTrigger.postValue(Event(Unit))
    }

    /**
     * Filtering rules: region code `"00"` keeps everything. Otherwise an item with a null or
     * `"00"` `marketCode` is kept, and any other item is kept if its code contains the region code
     * or `"00"` as a substring. For example, with region `"02"`, `"01,02"` is kept and `"01"` is
     * dropped.
     */
    fun onRegionChanged(regionModel: SelectorModel) {
        chosenRegion = regionModel
        chosenRegionName.set(chosenRegion.name)
        val data: MutableList<CatalogItem> = arrayListOf()
        allServices.forEach { item ->
            if (chosenRegion.regionCode == "00") {
                data.add(item)
            } else if (item.marketCode != null && item.marketCode != "00") {
                item.marketCode?.let { marketCode ->
                    if ((marketCode.contains(chosenRegion.regionCode) ||
                                marketCode.contains("00"))
                    ) {
                        data.add(item)
                    }
                }
            } else {
                data.add(item)
            }
        }
        _successServices.postValue(Event(ArrayList(data)))
    }

    val onRecyclerViewItemClickListener = object : RecyclerItemClickCallback {
        override fun onItemClick(any: Any) {
            // Clicks on anything that is not a `CatalogItem` are ignored.
            when (any) {
                is CatalogItem -> _goToSubServices.postValue(Event(any))
            }
        }
    }
}
