/*
 * Loads payment-service categories from DorteDorRepository and hands them to the screen as
 * event-wrapped LiveData values. Calling init() posts to initEvents, which switchMap turns into a
 * new getCategories() request. The screen feeds that result into handleCategories, which converts
 * it and posts an updateCategories event. Taps arrive through onRecyclerViewItemClickListener and
 * are routed by type into one of two navigation events.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.all

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.disposables.CompositeDisposable
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.data.models.beeline_pay.category.CategoryResponse
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.Event

class DorteDorServiceAllCategoriesViewModel(
    dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {
    var mDisposable = CompositeDisposable()

    private val goToServicesEvents = MutableLiveData<Event<CategoryModel>>()
    val goToServices: LiveData<Event<CategoryModel>>
        get() = goToServicesEvents

    private val goToSubServicesEvents = MutableLiveData<Event<CatalogItem>>()
    val goToSubServices: LiveData<Event<CatalogItem>>
        get() = goToSubServicesEvents

    private val updateCategoriesEvents = MutableLiveData<Event<ArrayList<Any>>>()
    val updateCategories: LiveData<Event<ArrayList<Any>>>
        get() = updateCategoriesEvents

    /**
     * Routes a tapped item by its runtime type: a CategoryModel goes to goToServices and a
     * CatalogItem to goToSubServices. Anything else posts nothing. postValue lets this run from
     * any thread.
     */
    val onRecyclerViewItemClickListener = object : RecyclerItemClickCallback {
        override fun onItemClick(any: Any) {
            if (any is CategoryModel) {
                goToServicesEvents.postValue(Event(any))
            } else if (any is CatalogItem) {
                goToSubServicesEvents.postValue(Event(any))
            }

        }
    }

    private val initEvents = MutableLiveData<Event<Unit>>()
    /**
     * Each value posted to initEvents starts a new getCategories() call and switches this LiveData
     * to that call's result.
     */
    val resourceGetCategories: LiveData<Resource<List<CategoryResponse>>> =
        initEvents.switchMap { dorteDorRepository.getCategories() }

    /**
     * A null list yields an empty event, which clears the screen's list, and a null title becomes
     * an empty name. For example, two responses give a list of two CategoryModel values in the
     * same order.
     */
    fun handleCategories(categories: List<CategoryResponse>?) {
        val categoryList = arrayListOf<Any>()
        categories?.forEach { response ->
            categoryList.add(
                CategoryModel(
                    response.id,
                    response.title ?: "",
                    response.imageUrl
                )
            )
        }
        updateCategoriesEvents.postValue(Event(categoryList))
    }

    fun init() {
        initEvents.postValue(Event(Unit))
    }

}
