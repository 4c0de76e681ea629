/*
 * Holds the transport screen's region state and applies a region choice. selectRegion matches the
 * chosen SelectorModel against regionList by geoTag and updates the observable flags bound to the
 * fragment's layout. It signals the fragment through selectedRegionLive and successEvent. When the
 * region is known, it persists the choice to Preferences, using the Region list the fragment
 * copies into remoteRegions. regionList must be populated before selectRegion for a region to
 * count as available.
 */
package app.transport

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

import my.beeline.hub.ui.common.base.BaseViewModel

import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.transport.RemoteConfigRegionItem
import my.beeline.hub.data.models.region.Regions
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.regions.RegionsRepository

class TransportViewModel(
    val regionsRepository: RegionsRepository,
    val preferences: Preferences,
) : BaseViewModel() {
    /**
     * Each value posted restarts the fragment's switchMap region load; the payload itself is
     * unused.
     */
    val refreshTrigger = MutableLiveData<Unit>()
    val errorEvent = MutableLiveData<Event<ErrorType>>()
    val successEvent = MutableLiveData<Event<Unit>>()
    /**
     * Private, so within this class only selectRegion emits; observers see it as the read-only
     * selectedRegionLive.
     */
    private val mutSelectedRegion = MutableLiveData<RemoteConfigRegionItem>()
    val selectedRegionLive: LiveData<RemoteConfigRegionItem> = mutSelectedRegion

    val regionList = MutableLiveData<List<RemoteConfigRegionItem>>()
    /**
     * Rebuilt from regionList on every selectRegion call.
     */
    var geoTags = HashSet<String>()
    /**
     * selectRegion always sets unavailable and available as opposites; both start false until the
     * first call.
     */
    val unavailable = ObservableBoolean(false)
    val isUpdating = ObservableBoolean(false)
    val showSelectorHint = ObservableBoolean(false)
    val available = ObservableBoolean(false)
    val selectedRegionName = ObservableField("")
    val transportButtonsEnabled = ObservableBoolean(false)
    /**
     * Filled by the fragment from the repository's getRegions result; selectRegion looks up the
     * Region to persist here, not in regionList.
     */
    var remoteRegions: ArrayList<Region> = ArrayList()

    private var selectedModel: SelectorModel? = null

    fun selectRegion(selected: SelectorModel) {
        // Posts every match. With duplicate geoTags, postValue calls made before the main thread
        // runs collapse into one delivery, so the last match wins.
        regionList.value?.forEach {
            if (it.geoTag == selected.regionCode)
                mutSelectedRegion.postValue(it)
        }

        selectedModel = selected
        isUpdating.set(false)
        // With transportButtonsEnabled true the hint stays off, so later taps go to the bottom
        // sheet.
        showSelectorHint.set(transportButtonsEnabled.get().not())
        // A null regionList gives an empty set, which makes every region unavailable. With tags
        // {"a","b"}, regionCode "b" sets available, while regionCode "c" sets unavailable.
        geoTags = regionList.value?.map { region ->
            region.geoTag
        }?.toHashSet() ?: hashSetOf()

        if (geoTags.contains(selected.regionCode)) {
            unavailable.set(false)
            available.set(true)
        } else {
            available.set(false)
            unavailable.set(true)
        }

        selectedRegionName.set(selected.name)
        // successEvent, which hides the bottom sheet's loading state, is skipped for region code
        // "00".
        if (selected.regionCode != "00") {
            successEvent.postValue(Event(Unit))
        }

        // selectedModel was just set to selected, so this is the same membership test as above.
        if (geoTags.contains(selectedModel?.regionCode)) {
            selectedModel?.let { selectedRegionObj ->
                // достаем данные текущего пользователя, меняем регион в нём

                var curRegion: Region? = null
                val user = preferences.dashboard
                // The first geoTag match wins, and the stored transport region id is the
                // SelectorModel's id, not the Region's. With no match, for example before the
                // repository load succeeds, nothing below is persisted.
                for (it in remoteRegions) {
                    if (it.geoTag == selectedRegionObj.regionCode) {
                        curRegion = it
                        preferences.transportSelectedRegions = selectedRegionObj.id
                        break
                    }
                }

                if (curRegion != null) {
                    val region = Regions(
                        name = curRegion?.name,
                        code = curRegion?.code,
                        geoTag = curRegion?.geoTag,
                        latitude = curRegion?.latitude,
                        longitude = curRegion?.longitude
                    )
                    user?.userInfo?.region = region
                    // The dashboard is written back only when one exists; the local region is set
                    // either way.
                    user?.let { u -> preferences.dashboard = u }

                    preferences.setLocalRegion(region)
                    curRegion?.name?.let {
                        // dorteDorRegion is set only when both the region's name and geoTag are
                        // non-null; name doubles as the short name.
                        preferences.dorteDorRegion = curRegion?.geoTag?.let { geoTag ->
                            my.beeline.hub.data.models.beeline_pay.SelectorModel(it, it, geoTag)
                        }
                    }
                }
            }
        }
    }
}
