/*
 * Holds the category screen's click streams and data loads. Adapter taps become one-shot events on
 * a separate LiveData for each item class. Two trigger LiveData restart repository loads for top
 * services and for categories. The session refresher is exposed for RefreshCoroutine.
 */
package app.ui.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.auth.api.AuthSession
import app.config3.OdpSettings
import app.lifecycle3.BaseViewModel2
import my.beeline.hub.utils.Event
import app.selection.BaseSelectionCallback
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryMoreModel
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository

class DorteDorServiceCategoriesViewModel(
    repository: DorteDorRepository,
    preferences: Preferences,
    deviceManager: OdpSettings,
    val refreshUseCase: AuthSession
) : BaseViewModel2(preferences, deviceManager) {

    /**
     * For example, an appId of 42 gives mb_android_42. The value is passed as the first argument
     * of getTopServices.
     */
    val analyticsPrefix = "mb_android_${deviceManager.appId}"
    val categoriesLiveData = MutableLiveData<Event<CategoryModel>>()
    val moreItemsLiveData = MutableLiveData<Event<Unit>>()
    val catalogItemsLiveData = MutableLiveData<Event<CatalogItem>>()
    val combinedItemsLiveData = MutableLiveData<Event<ArrayList<Any>>>()
    /**
     * postValue lets this run from any thread, and wrapping each value in Event lets only one
     * observer consume it. Selections of any other class are dropped without effect.
     */
    val adapterListener = object : BaseSelectionCallback() {
        override fun onItemSelected(any: Any) {
            when (any) {
                is CategoryModel -> {
                    categoriesLiveData.postValue(Event(any))
                }
                is CatalogItem -> {
                    catalogItemsLiveData.postValue(Event(any))
                }
                is CategoryMoreModel -> {
                    moreItemsLiveData.postValue(Event(Unit))
                }
            }
        }
    }
    val favoritesTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each value posted to favoritesTrigger starts a new getTopServices query, reading the phone
     * number at that moment. switchMap then stops forwarding results from the previous query.
     */
    val favoritesLiveData = favoritesTrigger.switchMap {
        repository.getTopServices(analyticsPrefix, preferences.phoneNumber)
    }

    /**
     * Posting any event here reloads the categories.
     */
    val trigger = MutableLiveData<Event<Unit>>()
    /**
     * Works like the favourites trigger, with the repository's categories as the source.
     */
    val serviceLiveData = trigger.switchMap { repository.getCategories() as LiveData<Any?> }
}
