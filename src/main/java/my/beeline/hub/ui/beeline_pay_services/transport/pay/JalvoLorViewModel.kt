/*
 * Drives a transport payment screen. The user enters a code, the view model asks the repository
 * for that code's fields, and the returned channel decides which confirm-page or route-page event
 * is posted. Each request is a MutableLiveData trigger that switchMap turns into a repository
 * LiveData, so the UI has to observe the resource streams and pass their results back into
 * handleDortedorFields, handleTransportRateResult or handleOnayInfoResponse. The entered number is
 * shared state: codeChanged sets it, and the pay, rate and Onay steps read it. init loads the
 * balance, the region-filtered service catalog, the experiment variant and the payment types for
 * the stored region.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.pay

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import java.util.HashMap
import my.beeline.hub.data.models.beeline_pay.service.CatalogItemResponse
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.data.models.beeline_pay.service.custom.ServiceMoreModel
import my.beeline.hub.data.models.beeline_pay.transport.OnayInfoResponse
import my.beeline.hub.data.models.beeline_pay.transport.RateTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.experiments.getStringValue
import my.beeline.hub.ui.beeline_pay_services.transport.TransportButtonsExperiment
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class JalvoLorViewModel(
    val dorteDorRepository: DorteDorRepository,
    val repository: DashboardRepository,
    private val preferences: Preferences,
) : BaseViewModel() {
    /**
     * loadBalance fills this with the amount followed by the tenge sign. It stays empty until that
     * request succeeds.
     */
    var balanceText: ObservableField<String> = ObservableField("")
    /**
     * Holds the last code the user typed. onPayClick, getTransportRate and both confirm-model
     * builders parse it with toLongOrNull.
     */
    private var number: String = ""

    var btnEnabled = ObservableBoolean(false)
    var showBalanceBlock = ObservableBoolean(true)
    var servicesProgress = ObservableBoolean(false)
    var isTransportVariantA = ObservableBoolean(false)
    /**
     * Only a TOLEM response with a TRANSCARD-ZONES payment method sets this to true, and
     * getTolemInfo reads it. Nothing in this class sets it back to false.
     */
    private val processing = MutableLiveData<Boolean>()

    private val _onErrorWithType: MutableLiveData<Event<ErrorType>> = MutableLiveData()
    val onErrorWithType: LiveData<Event<ErrorType>>
        get() = _onErrorWithType
    private val _goToSmsBusConfirmPage: MutableLiveData<Event<TransportFormModel>> = MutableLiveData()
    val goToSmsBusConfirmPage: LiveData<Event<TransportFormModel>>
        get() = _goToSmsBusConfirmPage
    private val _goToOnayConfirmPage: MutableLiveData<Event<TransportFormModel>> = MutableLiveData()
    val goToOnayConfirmPage: LiveData<Event<TransportFormModel>>
        get() = _goToOnayConfirmPage
    private val _goToTolemConfirmPage: MutableLiveData<Event<TransportFormModel>> = MutableLiveData()
    val goToTolemConfirmPage: LiveData<Event<TransportFormModel>>
        get() = _goToTolemConfirmPage
    private val _goToInnoforceConfirmPage: MutableLiveData<Event<TransportFormModel>> = MutableLiveData()
    val goToInnoforceConfirmPage: LiveData<Event<TransportFormModel>>
        get() = _goToInnoforceConfirmPage
    private val _goToRoutePage: MutableLiveData<Event<Int>> = MutableLiveData()
    val goToRoutePage: LiveData<Event<Int>>
        get() = _goToRoutePage
    private val codeFieldsRequest: MutableLiveData<Event<Long>> = MutableLiveData()
    /**
     * Each posted code starts a new getCodeFields call for the stored region. The double-bang
     * throws if no dorteDorRegion is stored. peekContent reads the code without marking the event
     * as handled.
     */
    val resourceGetCodeFields: LiveData<Resource<ResponseBody>> =
        codeFieldsRequest.switchMap {
            dorteDorRepository.getCodeFields(
                preferences.dorteDorRegion!!.regionCode,
                it.peekContent()
            )
        }

    /**
     * Copied into the SMS_BUS confirm model as its type. codeChanged resets it to MANUAL, and any
     * other value has to be assigned from outside this class.
     */
    var numberSourceType: String = "MANUAL"

    fun codeChanged(number: String) {
        // The button is enabled for 1 to 6 characters only: "1234" enables it and "1234567"
        // disables it. Whether the text is all digits is checked later, in onPayClick.
        btnEnabled.set(number.length in 1..6)
        this.number = number
        numberSourceType = "MANUAL"
    }

    private val transportRateRequest = MutableLiveData<HashMap<String, Long>>()
    /**
     * getTransportRate fills only the "num" key, so fromZone and toZone reach the repository as
     * null.
     */
    val resourceGetTransportRate: LiveData<Resource<RateTransportResponse>> =
        transportRateRequest.switchMap {
            dorteDorRepository.getTransportRate(
                it["num"],
                it["fromZone"],
                it["toZone"],
            )
        }

    private val onayInfoRequest = MutableLiveData<Event<String>>()
    val resourceGetOnayInfo: LiveData<Resource<OnayInfoResponse>> =
        onayInfoRequest.switchMap {
            dorteDorRepository.getOnayInfo(
                codeNum = it.peekContent(),
            )
        }

    fun onPayClick() {
        // Example: "123" posts 123 to the code-fields trigger, while "" or "12a" gives null and
        // posts EMPTY_RECEPIENT_ID.
        val balanceInt = number.toLongOrNull()
        if (balanceInt != null) {
            codeFieldsRequest.postValue(Event(balanceInt))
        } else {
            _onErrorWithType.postValue(Event(ErrorType.EMPTY_RECEPIENT_ID))
        }
    }

    /**
     * Expects a body such as {"channel": ..., "fields": {...}}. body.string() consumes the body,
     * so it can be handled only once. A null body posts GENERIC_ERROR, and a channel other than
     * the three listed does nothing.
     */
    fun handleDortedorFields(data: ResponseBody?) {
        try {
            data?.let { body ->
                val json = JSONObject(body.string())
                val fields = json.getJSONObject("fields")
                val channel = json.getString("channel")
                when (channel) {
                    "SMS_BUS" -> {
                        getTransportRate()
                    }
                    "ONAY" -> {
                        val terminalId = fields.getString("terminalId")
                        getOnayInfo(terminalId)
                    }
                    "TOLEM" -> {
                        val paymentMethod = fields.getString(
                            "paymentMethod"
                        )
                        // Uses the QR code stored by an earlier getTolemInfo call. The uppercase
                        // comparison makes "transcard-zones" match too, and any other payment
                        // method does nothing here.
                        tolemQrCode.get()?.let { qrCode ->
                            if (paymentMethod.uppercase() == "TRANSCARD-ZONES") {
                                processing.postValue(true)
                                // A JSONException thrown inside getTolemInfo is caught by this
                                // method's catch and becomes GENERIC_ERROR.
                                getTolemInfo(qrCode, fields.toString())
                            }
                        }
                    }
                }
            } ?: run {
                _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
            }
        } catch (e: JSONException) {
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
        }
    }

    /**
     * A null response posts nothing. The city falls back to an empty string when no region is
     * stored.
     */
    fun handleOnayInfoResponse(onayInfoResponse: OnayInfoResponse?) {
        if (onayInfoResponse !== null) {
            val model = TransportFormModel.SMSAndOnayPayTransportModel().apply {
                amount = onayInfoResponse.amount
                num = number.toLongOrNull()
                txnId = onayInfoResponse.sid.toString()
                city = preferences.dorteDorRegion?.name ?: ""
            }
            _goToOnayConfirmPage.postValue(Event(model))
        }
    }

    fun handleTransportRateResult(rateTransportResponse: RateTransportResponse?) {
        // Status "1" builds the SMS_BUS confirm model, and "3" opens the route page with the zone
        // count. Any other status, or a null response, posts GENERIC_ERROR. Status "3" with a null
        // zoneCount posts nothing.
        if (rateTransportResponse?.status == "1") {
            val model = TransportFormModel.SMSAndOnayPayTransportModel().apply {
                amount = rateTransportResponse.amount
                city = rateTransportResponse.city.toString()
                company = rateTransportResponse.company.toString()
                num = number.toLongOrNull()
                type = numberSourceType
            }
            _goToSmsBusConfirmPage.postValue(Event(model))
        } else if (rateTransportResponse?.status == "3") {
            rateTransportResponse.zoneCount?.toInt()?.let { zoneCount ->
                _goToRoutePage.postValue(Event(zoneCount))
            }
        } else {
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
        }
    }

    fun getTransportRate() {
        val rateParams = HashMap<String, Long>()
        val num = number.toLongOrNull()
        if (num != null) {
            rateParams["num"] = num
            transportRateRequest.postValue(rateParams)
        } else {
            _onErrorWithType.postValue(Event(ErrorType.EMPTY_RECEPIENT_ID))
        }
    }

    /**
     * A null terminal id is ignored and no event is posted.
     */
    fun getOnayInfo(terminalId: String?) {
        if (terminalId !== null) {
            onayInfoRequest.postValue(Event(terminalId))
        }
    }

    /**
     * These keep the last Tolem and Innoforce inputs. The confirm models are built from what is
     * read back out of them.
     */
    private val tolemQrCode = ObservableField("")
    private val tolemFields = ObservableField("")
    private val innoforceQrCode = ObservableField("")
    private val innoforceFields = ObservableField("")

    fun getTolemInfo(qrCode: String?, fields: String?) {
        if (qrCode === null) return
        if (fields === null) return
        // Malformed JSON or a missing key throws JSONException to the caller. Only
        // handleDortedorFields catches it.
        val json = JSONObject(fields)
        // A missing paymentMethod key throws before anything is stored, so the earlier QR code and
        // fields stay in place.
        val paymentMethod = json.getString("paymentMethod")
        val paymentMethodUpperCase = paymentMethod.uppercase()
        val hasTranscardZones = paymentMethodUpperCase == "TRANSCARD-ZONES"

        tolemQrCode.set(qrCode)
        tolemFields.set(fields)

        // Zone-based payments go through the route page instead of the confirm page
        if (hasTranscardZones || processing.value == true) {
            // Both the zone case and a set processing flag lead here. The route page receives the
            // fixed value 4 rather than a count taken from the response.
            _goToRoutePage.postValue(Event(4))
        } else {
            val fieldsJson = JSONObject(tolemFields.get())
            // The fields must hold tariffValue, cityCode and cityName. If tariffValue is not a
            // decimal string, toBigDecimal throws NumberFormatException.
            val tariffValue = fieldsJson.getString("tariffValue").toBigDecimal()
            val cityCode = fieldsJson.getString("cityCode")
            val cityName = fieldsJson.getString("cityName")
            val model = TransportFormModel.TolemPayConfirmModel(
                amount = tariffValue,
                cityCode = cityCode,
                cityName = cityName,
                qrCode = tolemQrCode.get() ?: "",
                fromZone = null,
                toZone = null
            )
            Timber.d("transportForm $model")
            _goToTolemConfirmPage.postValue(Event(model))
        }

    }

    fun getInnoforceInfo(qrCode: String?, fields: String?) {
        if (qrCode === null) return
        if (fields === null) return
        innoforceQrCode.set(qrCode)
        innoforceFields.set(fields)
        // The price must be a decimal string. The empty-string fallback would make JSONObject
        // throw, and a missing price key throws JSONException to the caller.
        val price = JSONObject(innoforceFields.get() ?: "").getString("price").toBigDecimal()
        val model = TransportFormModel.InnoforceConfirmModel(
            qrCode = innoforceQrCode.get() ?: "",
            amount = price
        )
        Timber.d("innoforceModel $model")
        _goToInnoforceConfirmPage.postValue(Event(model))
    }

    /**
     * The result of subscribe is discarded. The progress flag is set before the request and
     * cleared in both callbacks.
     */
    @SuppressLint("CheckResult")
    fun loadBalance() {
        progress.set(true)
        repository.getBalance(account = preferences.phoneNumber)
            .subscribe(
                {
                    // Example: an amount of 1500.0 shows "1500.0 ₸", and a null amount at any step
                    // shows " ₸". A failure hides the balance block.
                    val balance = it.balance?.currentValue?.amount?.toString() ?: ""
                    this.balanceText.set(String.format("%s %s", balance, "\u20b8"))
                    progress.set(false)
                    showBalanceBlock.set(true)
                },
                {
                    progress.set(false)
                    showBalanceBlock.set(false)
                }
            )
    }

    private val servicesRequest = MutableLiveData<Event<Unit>>()
    /**
     * Always requests catalog category 5, with no container and no query.
     */
    val resourceGetServices: LiveData<Resource<List<CatalogItemResponse>>> =
        servicesRequest.switchMap {
            dorteDorRepository.getServiceCatalogs(
                categoryId = 5,
                containerId = null,
                query = null
            )
        }
    /**
     * Filled from outside with the catalog response. Once it holds items, loadTransportServices
     * re-filters them instead of requesting again.
     */
    var allServices: ArrayList<CatalogItem> = arrayListOf()
    private val _goToSubServices = MutableLiveData<Event<CatalogItem>>()
    val goToSubServices: LiveData<Event<CatalogItem>>
        get() = _goToSubServices
    private val _successServices = MutableLiveData<Event<ArrayList<Any>>>()
    val successServices: LiveData<Event<ArrayList<Any>>>
        get() = _successServices
    private val _goToAllServices = MutableLiveData<Event<Unit>>()
    val goToAllServices: LiveData<Event<Unit>>
        get() = _goToAllServices
    private val _paymentTypesResource = MutableLiveData<List<String>>()
    val paymentTypesResource: LiveData<List<String>>
        get() = _paymentTypesResource

    val onRecyclerViewItemClickListener: RecyclerItemClickCallback =
        object : RecyclerItemClickCallback {
            // A CatalogItem opens its sub-services, and the "more" tile opens the full list. Other
            // item types are ignored.
            override fun onItemClick(any: Any) {
                when (any) {
                    is CatalogItem -> {
                        _goToSubServices.postValue(Event(any))
                    }
                    is ServiceMoreModel -> {
                        _goToAllServices.postValue(Event(Unit))
                    }
                }
            }
        }

    fun loadTransportServices() {
        if (allServices.isNotEmpty()) {
            filterServicesByRegion()
        } else {
            servicesRequest.postValue(Event(Unit))
        }
    }

    /**
     * If the user's geoTag is "00", every item is kept. Otherwise items with a null or "00"
     * marketCode are kept, as are items whose marketCode contains the geoTag or "00". Example:
     * with geoTag "12", marketCode "12,34" is kept and "34" is dropped. A null user region is
     * matched as the text "null".
     */
    fun filterServicesByRegion() {
        val newList = arrayListOf<Any>()
        allServices.forEach { item ->
            if (preferences.getUserRegion()?.geoTag == "00") {
                newList.add(item)
            } else {
                if (item.marketCode == null || item.marketCode == "00") {
                    newList.add(item)
                } else {
                    if (item.marketCode?.contains(preferences.getUserRegion()?.geoTag.toString()) == true || item.marketCode?.contains(
                            "00"
                        ) == true
                    ) {
                        newList.add(item)
                    }
                }
            }
        }
        when {
            // The non-A variant shows a short list. With more than 4 items it shows the first 3
            // plus a "more" tile, so 6 items show 3 and the tile, while 4 or fewer are shown as
            // they are. add on the subList writes into newList itself, and addAll then copies the
            // result.
            !isTransportVariantA.get() -> {
                _successServices.postValue(Event(arrayListOf<Any>().apply {
                    addAll(
                        if (newList.size > 4) {
                            newList.subList(
                                0,
                                3
                            ).apply { add(ServiceMoreModel()) }
                        } else {
                            newList
                        }
                    )
                }))
            }
            else -> {
                _successServices.postValue(Event(ArrayList(newList)))
            }
        }
    }

    fun init() {
        loadBalance()
        // This runs before the variant is set below. When services are already cached, the
        // re-filter therefore uses the variant as it stood before this call.
        loadTransportServices()
        // A missing or unknown experiment value falls back to variant A (true).
        isTransportVariantA.set(
            when (TransportButtonsExperiment.getStringValue()) {
                "transport_buttons_test1" -> true
                "transport_buttons_test2" -> false
                else -> true
            }
        )
        // Posts the payment types of every region whose geoTag equals the stored regionCode. The
        // double-bang throws if a matching region has null paymentTypes.
        preferences.transportRegions?.regions?.forEach {
            if (preferences.dorteDorRegion?.regionCode == it.geoTag) {
                _paymentTypesResource.postValue(it.paymentTypes!!)
            }
        }
    }
}
