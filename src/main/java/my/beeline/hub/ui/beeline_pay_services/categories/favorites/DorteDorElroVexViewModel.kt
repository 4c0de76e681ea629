/*
 * Drives a list of favorite payment services and opens a chosen one. init() posts to initTrigger,
 * whose switchMap loads favorites from the repository, and handleElroVex turns them into
 * FavoriteServiceModel entries posted as an event. Clicking an item stores it in selectedItem and
 * requests its saved arguments. handleArgumentsSuccess parses them into fields and then requests
 * the service by the item's serviceId, and openDorteDorService combines that service with fields
 * to navigate. Each request is a MutableLiveData of Event behind switchMap, so it runs only once
 * its LiveData is observed, and selectedItem and fields carry state between the steps.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import io.reactivex.disposables.CompositeDisposable

import my.beeline.hub.data.models.beeline_pay.favorites.FavoriteServiceModel
import my.beeline.hub.data.models.beeline_pay.favorites.ElroVexResponse
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.navigation.DorteDorCustomServiceScreen
import my.beeline.hub.navigation.DorteDorServiceScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.DorteDorConstants
import my.beeline.hub.utils.Event

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

class DorteDorElroVexViewModel(
    private val router: Router,
    dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    /**
     * Client id sent with every service-by-id request, built from the app's version name.
     */
    private val clientId = "mb_android_${packageInfoService.versionName}"
    var mDisposable = CompositeDisposable()

    /**
     * Set on item click and read later by handleArgumentsSuccess and openDorteDorService, so it
     * must not change between those steps.
     */
    var selectedItem: FavoriteServiceModel? = null
    var deletingItem: Any? = null
    /**
     * Saved arguments of the clicked favorite, minus sid and txn_id; openDorteDorService may
     * remove "amount" and merge its nested JSON keys in here.
     */
    var fields: HashMap<String, Any?>? = null

    private val _openMoreOptions = MutableLiveData<Event<FavoriteServiceModel>>()
    val openMoreOptions: LiveData<Event<FavoriteServiceModel>> get() = _openMoreOptions
    private val argumentsTrigger = MutableLiveData<Event<Long>>()
    private val _updateElroVex = MutableLiveData<Event<ArrayList<Any>>>()
    val updateElroVex: LiveData<Event<ArrayList<Any>>> get() = _updateElroVex

    fun init() {
        // Each new Event makes the switchMap call getElroVex again, so every init() reloads the
        // list once it is observed.
        initTrigger.postValue(Event(Unit))
    }

    private val initTrigger = MutableLiveData<Event<Unit>>()
    val resourceGetElroVex: LiveData<Resource<List<ElroVexResponse>>> =
        initTrigger.switchMap {
            dorteDorRepository.getElroVex()
        }

    private val deleteTrigger = MutableLiveData<Event<Long>>()
    val resourceDeleteElroVex: LiveData<Resource<ResponseBody>> = deleteTrigger.switchMap {
        // peekContent reads the id without marking the event handled.
        dorteDorRepository.deleteFavoriteService(it.peekContent())
    }

    fun deleteFavoriteService(favorite: FavoriteServiceModel) {
        // Recorded even when the id is null, in which case no delete request is posted.
        deletingItem = favorite
        favorite.id?.let {
            deleteTrigger.postValue(Event(it.toLong()))
        }
    }

    private val serviceByIdTrigger = MutableLiveData<Event<Long>>()

    val resourceServiceById: LiveData<Resource<ServiceById>> = serviceByIdTrigger.switchMap {
        dorteDorRepository.getServicesById(clientId, preferences.phoneNumber, it.peekContent().toInt())
    }

    fun handleElroVex(list: List<ElroVexResponse>?) {
        val resultList = ArrayList<Any>()

        // A null list posts an empty list; order is kept and a null name becomes "", so two
        // responses give two models.
        list?.map {
            val serviceName = it.name ?: ""
            val model = FavoriteServiceModel(
                it.id,
                serviceName,
                it.recipient,
                it.serviceId,
                it.type,
                it.webLink,
                it.image,
                it.isWebView
            )
            resultList.add(model)
        }

        _updateElroVex.postValue(Event(resultList))
    }

    val resourceArguments: LiveData<Resource<ResponseBody>> = argumentsTrigger.switchMap {
        dorteDorRepository.getFavoriteServiceArguments(it.peekContent())
    }

    fun handleArgumentsSuccess(responseBody: ResponseBody?) {
        responseBody?.let {
            // string() consumes the body, so it can be read only once.
            val json = it.string()
            json?.let { string ->

                val map = HashMap<String, Any?>()
                val jsonObject = JSONObject(string)
                val keysItr = jsonObject.keys()
                while (keysItr.hasNext()) {
                    val key = keysItr.next()
                    // session and transaction ids are not kept with the saved fields
                    if (key != "sid" && key != "txn_id") {
                        val value = jsonObject[key]
                        map[key] = value
                    }
                }
                fields = map
                // If there is no selected item or serviceId, return leaves the method with fields
                // stored but no service request.
                serviceByIdTrigger.postValue(Event(selectedItem?.serviceId?.toLong() ?: return))
            }
        }
    }

    val onRecyclerViewItemClickListener = object : RecyclerItemFavoriteCallback() {
        override fun onItemClick(any: Any) {
            if (any is FavoriteServiceModel) {
                // Items without an id are ignored and selectedItem keeps its previous value.
                val serviceId = any.id?.toLong() ?: return
                selectedItem = any
                argumentsTrigger.postValue(Event(serviceId))
            }
        }

        override fun onMoreButtonClick(any: Any) {
            if (any is FavoriteServiceModel) {
                _openMoreOptions.postValue(Event(any))
            }
        }
    }

    fun openDorteDorService(data: ServiceById?) {
        data?.let { data ->
            val amount = if (fields != null && fields?.get("amount") != null) {
                if (!fields!!["amount"].toString().isBlank()) {
                    if (fields!!["amount"].toString().toDoubleOrNull() != null) {
                        fields!!["amount"].toString()
                    } else {
                        // a non-numeric amount holds further fields as a JSON object
                        val json = fields!!["amount"].toString()
                        fields?.remove("amount")
                        val map = HashMap<String, Any?>()
                        // A blank or non-numeric string that is not a JSON object adds no further
                        // fields.
                        val jsonObject = try {
                            JSONObject(json)
                        } catch (e: JSONException) {
                            JSONObject()
                        }
                        val keysItr = jsonObject.keys()
                        while (keysItr.hasNext()) {
                            val key = keysItr.next()
                            val value = jsonObject[key]
                            map[key] = value
                        }
                        fields?.putAll(map)
                        // The amount's content has moved into fields, so no preset amount is
                        // passed.
                        null
                    }

                } else if (fields!!["amount"] is Double || fields!!["amount"] is Int) {
                    fields?.get("amount").toString()
                } else {
                    null
                }
            } else null

            // Only the FENVARIO payment way receives the full saved fields; every other way gets
            // just the amount and the favorite's recipient.
            if (data.paymentWay == DorteDorConstants.PaymentWayEnums.FENVARIO.id) {
                router.navigateTo(
                    DorteDorCustomServiceScreen(
                        data,
                        amount,
                        fields as HashMap<String, Any>?,
                        true
                    )
                )
            } else {
                router.navigateTo(
                    DorteDorServiceScreen(
                        data,
                        amount,
                        selectedItem?.recipient,
                        true
                    )
                )
            }
        }
    }
}
