/*
 * Holds the state of the transport container screen. It publishes the visible regions from the
 * cached remote-config preference, loads the region list from the repository each time
 * refreshTrigger fires, and turns the user's region choice into visibility flags bound through
 * data binding. The LiveData from getResourcegetRegions emits only after init or onUpdateClick
 * posts to refreshTrigger. setOriginalRegionList should receive the loaded regions before
 * handleSelectedRegion runs, because the chosen region is looked up in that list before it is
 * saved to preferences.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.main

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.data.models.velviVia.transport.RemoteConfigRegionItem
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.region.Regions
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.experiments.getStringValue
import my.beeline.hub.data.repository.core.regions.RegionsRepository
import my.beeline.hub.ui.beeline_pay_services.transport.TransportButtonsExperiment
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

import timber.log.Timber

class TransportContainerViewModel(
        private val regionsRepository: RegionsRepository,
        private val preferences: Preferences
) : BaseViewModel() {

    /**
     * Each Unit posted here runs the repository call inside getResourcegetRegions again.
     */
    private val refreshTrigger = MutableLiveData<Unit>()

    val onErrorWithType: LiveData<Event<ErrorType>> = MutableLiveData<Event<ErrorType>>()
    private val updateRegionListSource = MutableLiveData<Event<Unit>>()
    val updateRegionList: LiveData<Event<Unit>> get() = updateRegionListSource
    /**
     * Receives the remote-config entry whose geoTag matches the selected region code.
     */
    private val regionHandledSource = MutableLiveData<RemoteConfigRegionItem>()
    val regionHandled: LiveData<RemoteConfigRegionItem> = regionHandledSource

    private val remoteConfigRegionsSource = MutableLiveData<List<RemoteConfigRegionItem>>()
    val remoteConfigRegions: LiveData<List<RemoteConfigRegionItem>> get() = remoteConfigRegionsSource
    val isTransportServiceAvailable = MutableLiveData<Boolean>()

    var selectedRegion: SelectorModel? = null
    /**
     * Rebuilt on every handleSelectedRegion call from the geoTags of the remote-config regions.
     */
    var regionsHashSet = HashSet<String>()



    /**
     * handleRegionError and handleSelectedRegion always leave exactly one of showErrorPage and
     * showSmsBusPage set.
     */
    var showErrorPage = ObservableBoolean(false)
    var showRegionErrorPage = ObservableBoolean(false)
    var showRegionButton = ObservableBoolean(false)
    var showSmsBusPage = ObservableBoolean(false)
    var selectedCityText = ObservableField("")
    var isTransportVariantA = ObservableBoolean(false)

    /**
     * Full repository region list, used to map a selected code back to name, code and coordinates;
     * empty until setOriginalRegionList is called.
     */
    private var originalRegionList = ArrayList<Region>()


    fun getResourcegetRegions(): LiveData<Resource<Region>> {

        // A null visible flag counts as hidden; when the preference is null, remoteConfigRegions
        // keeps its earlier value.
        val transportRegions = preferences.transportRegions
        Timber.d("REMOTE_CONFIG - getRemoteConfigRegions $transportRegions")
        transportRegions?.let {
            remoteConfigRegionsSource.value = it.regions.filter { it.visible == true }
        }

        // Each call returns a new LiveData, which emits only once refreshTrigger has a value.
        return refreshTrigger.switchMap {
            regionsRepository.getRegions()
        }
    }

    /** The user's region (by geo tag) with the user's number, for the region dialog; nothing while no region is known. */
    fun getUserRegion(): LiveData<RegionListItem> = MutableLiveData<RegionListItem>().apply {
        preferences.getUserRegion()?.let {
            value = RegionListItem(it.geoTag, preferences.phoneNumber, "transport_unavailable", "transport_unavailable_text", "transport_availability_error")
        }
    }

    fun handleRegionError() {
        showSmsBusPage.set(false)
        showErrorPage.set(true)
        showRegionErrorPage.set(true)
    }

    fun handleSelectedRegion(selectedRegion: SelectorModel) {
        // Every match is posted, but postValue dispatches only the latest value, so with duplicate
        // geoTags the last match wins.
        remoteConfigRegionsSource.value?.forEach { remoteRegion ->
            if (remoteRegion.geoTag == selectedRegion.regionCode) {
                regionHandledSource.postValue(remoteRegion)
            }
        }

        this.selectedRegion = selectedRegion
        showRegionErrorPage.set(false)
        // The region button shows only while the variant A flag is false.
        showRegionButton.set(isTransportVariantA.get().not())

        regionsHashSet = remoteConfigRegionsSource.value?.map {
            it.geoTag
        }?.toHashSet() ?: HashSet()

        // Example: remote geoTags {"02","05"} with selected code "05" show the SMS bus page; "07"
        // shows the error page.
        if (regionsHashSet.any { it == selectedRegion.regionCode }) {
            showErrorPage.set(false)
            showSmsBusPage.set(true)
        }
        else {
            showSmsBusPage.set(false)
            showErrorPage.set(true)
        }
        selectedCityText.set(selectedRegion.name)

        // Any code except "00" posts the list-update event, even where transport is unavailable.
        if (selectedRegion.regionCode != "00") {
            updateRegionListSource.postValue(Event(Unit))
        }
        // Preferences change only for codes offered by remote config that are also found in
        // originalRegionList.
        if (regionsHashSet.any { it == this.selectedRegion?.regionCode }) {
            this.selectedRegion?.let { selected ->
                // Store the chosen region as the user's local and DorteDor region
                val dashboard = preferences.dashboard
                val region = originalRegionList.find { it.geoTag == selected.regionCode }
                if (region != null) {
                    // The selector id, not the geoTag, is stored as the transport selection.
                    preferences.transportSelectedRegions = selected.id
                    val regions = Regions(region.name, region.code, region.geoTag, region.latitude, region.longitude)
                    dashboard?.userInfo?.region = regions
                    // The dashboard is written back only when it exists, but localRegion and
                    // dorteDorRegion are saved anyway.
                    if (dashboard != null) {
                        preferences.dashboard = dashboard
                    }
                    preferences.setLocalRegion(regions)
                    // dorteDorRegion is set only when both name and geoTag are non-null, and name is
                    // used for both labels.
                    region.name?.let { name ->
                        preferences.dorteDorRegion = region.geoTag?.let { geoTag -> SelectorModel(name, name, geoTag) }
                    }
                }
            }
        }
    }

    fun init() {
        // The first post starts the initial repository load.
        refreshTrigger.postValue(Unit)

        // Only the exact value "transport_buttons_test2" turns variant A off; any other value,
        // including an empty one, keeps it on.
        val choice = TransportButtonsExperiment.getStringValue()
        isTransportVariantA.set(
            choice == "transport_buttons_test1" || // A
                choice != "transport_buttons_test2" // if invalid option use A as default
        )
    }

    fun onUpdateClick() {
        refreshTrigger.postValue(Unit)
    }

    fun setOriginalRegionList(data: List<Region>?) {
        if (data != null) {
            // Null keeps the earlier list; otherwise the given instance is stored as is, cast to
            // ArrayList.
            originalRegionList = data as ArrayList<Region>
        }
    }

}
