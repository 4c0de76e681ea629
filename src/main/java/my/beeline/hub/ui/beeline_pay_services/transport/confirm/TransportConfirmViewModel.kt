/*
 * Takes a transport fare that is ready to confirm, shows its code, city and amount, and submits
 * the payment over one of four channels. init stores the confirm model and the channel, fills the
 * bound text fields and parses the QR fields, so it must run before onConfirmClick; while the
 * channel is null, a click does nothing. For SMS_BUS and ONAY a click posts to a trigger LiveData
 * whose switchMap calls the DorteDor repository, and the matching handle…Result method turns the
 * response into a status-page model on goToStatusPage. For TOLEM and INNOFORCE the click runs a
 * flow in viewModelScope and pushes loading, success or error into state, while handleTolemResult
 * and handleInnoforceResult build their own status models. handleError sends DorteDor API failures
 * to the status page as a failed model and reports any other exception as a generic error event.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.confirm

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonObject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import my.beeline.hub.data.models.beeline_pay.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.PayTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel.InnoforceConfirmModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel.InnoforcePayTransportModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel.SMSAndOnayPayTransportModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel.TolemPayConfirmModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel.TolemPayTransportModel
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayItemRequest
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayItemRequest
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepository
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepository
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.ui.beeline_pay_services.transport.confirm.state.TransportConfirmState
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.DateTimeUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.isJSONObjectValid

import my.beeline.hub.utils.StringUtils

class TransportConfirmViewModel(
    private val dorteDorRepository: DorteDorRepository,
    private val tolemRepository: TolemRepository,
    private val innoforceRepository: InnoforceRepository
) : BaseViewModel(){

    /**
     * Only one of these three models is filled, by init, according to the runtime type of the
     * model passed in; the others stay null.
     */
    var smsAndOnayPayModel: SMSAndOnayPayTransportModel? = null
    var tolemConfirmModel: TolemPayConfirmModel? = null
    var innoforceConfirmModel: InnoforceConfirmModel? = null
    var channel : String? = null

    /**
     * The ISO pattern parses the time strings in payment responses, and the display pattern
     * formats them for the status page.
     */
    private val displayDateFormat = "dd.MM.yyyy HH:mm"
    private val isoDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    /**
     * These observable fields back the confirm screen; init overwrites all three on each call.
     */
    var codeText: ObservableField<String?> = ObservableField("")
    var cityText: ObservableField<String?> = ObservableField("")
    var amountText: ObservableField<String?> = ObservableField("")
    /**
     * Holds the parsed QR payload; it is sent with the SMS_BUS payment, and init reads
     * "transportNumber" from it for INNOFORCE.
     */
    var smsBusFields: JsonObject = JsonObject()
    /**
     * Stays "MANUAL" unless onConfirmClick finds a non-blank type on the confirm model; a value
     * set there carries over to later clicks.
     */
    var numberSourceType = "MANUAL"

    /**
     * Both streams wrap values in Event, so each navigation or error is meant to be handled once.
     */
    private val _goToStatusPage = MutableLiveData<Event<TransportFormModel>>()
    val goToStatusPage: LiveData<Event<TransportFormModel>> get() = _goToStatusPage
    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = _onErrorWithType

    // Posting to a trigger starts the matching payment request
    private val smsBusTrigger = MutableLiveData<HashMap<String, Long?>>()
    /**
     * Each map posted to the trigger starts a new paySmsBusTransport call; a zone key that was
     * never put into the map reads as null here.
     */
    val resourcePaySmsBusTransport: LiveData<Resource<PayTransportResponse>> = smsBusTrigger.switchMap { smsBusItem ->
        return@switchMap dorteDorRepository.paySmsBusTransport(smsBusItem["num"],
            smsBusItem["fromZone"], smsBusItem["toZone"], numberSourceType, smsBusFields)
    }

    /**
     * Builds the success model from the server response plus the num, zones and city kept from the
     * confirm model; it does nothing if that model or the response is null.
     */
    fun handleSmsBusResult(data: PayTransportResponse?) {
        val payModel = smsAndOnayPayModel ?: return
        if (data != null) {
            val model = SMSAndOnayPayTransportModel().apply {
                this.amount = data.amount
                this.city = payModel.city
                this.company = data.company ?: ""
                // The time is parsed with the ISO pattern and shown as day.month.year
                // hours:minutes; a null time becomes the dashed placeholder.
                this.time = data.time?.let {
                    DateTimeUtils.convertDateToString(DateTimeUtils.convertStringToDate(it, isoDateFormat), displayDateFormat)
                } ?: "--.--.-- --:--"
                this.route = data.transport ?: ""
                this.txnId = data.transaction ?: ""
                this.ticket = data.ticket ?: ""
                this.fromZone = payModel.fromZone
                this.toZone = payModel.toZone
                this.num = payModel.num
                this.status = true
                this.channel = "SMS_BUS"
            }
            _goToStatusPage.postValue(Event(model))
        }
    }

    private val onayTrigger = MutableLiveData<String?>()
    /**
     * Each txnId posted by onConfirmClick starts one payOnayTransport call.
     */
    val resourcePayOnayTransport: LiveData<Resource<PayOnayTransportResponse>> = onayTrigger.switchMap { txnId ->
        return@switchMap dorteDorRepository.payOnayTransport(txnId!!)
    }

    /**
     * Mirrors handleSmsBusResult, but takes the company from owner, the time from createdAt and
     * also fills sid.
     */
    fun handleOnayResult(response: PayOnayTransportResponse?) {
        val payModel = smsAndOnayPayModel ?: return
        if (response != null){
            val model = SMSAndOnayPayTransportModel().apply {
                this.amount = response.amount
                this.city = payModel.city
                this.company = response.owner ?: ""
                this.time = response.createdAt?.let {
                    DateTimeUtils.convertDateToString(DateTimeUtils.convertStringToDate(it, isoDateFormat), displayDateFormat)
                } ?: "--.--.-- --:--"
                this.route = response.route ?: ""
                this.txnId = response.txnId.toString()
                this.sid = response.sid.toString()
                this.ticket = response.ticket ?: ""
                this.fromZone = payModel.fromZone
                this.toZone = payModel.toZone
                this.num = payModel.num
                this.status = true
                this.channel = "ONAY"
            }
            _goToStatusPage.postValue(Event(model))
        }
    }

    /**
     * Copies the response field by field into a new TolemPayResponse and wraps it for the status
     * page; a null response posts nothing.
     */
    fun handleTolemResult(response: TolemPayResponse?){
        if (response != null){
            val tolemPayResponse = TolemPayResponse(response.id,
                                                response.cityCode,
                                                response.cityName, response.createdAt,
                                                response.payBusRegNumber,
                                                response.payRouteNumber,
                                                response.payTicketNumber,
                                                response.payerPhone,
                                                response.tariffValue,
                                                response.txnId)
            val model = TolemPayTransportModel(tolemPayResponse)
            _goToStatusPage.postValue(Event(model))
        }
    }

    fun handleInnoforceResult(response: InnoforcePayResponse?) {
            response?.let {
                // Copies the response into a new InnoforcePayResponse before wrapping it, the same
                // way as the Tolem path.
                val innoforcePayResponse = InnoforcePayResponse(
                    it.busNumber,
                    it.busRegNumber,
                    it.id,
                    it.merchant,
                    it.price,
                    it.ticketDate,
                    it.ticketNumber,
                    it.txnId
                )
                val model = InnoforcePayTransportModel(innoforcePayResponse)
                _goToStatusPage.postValue(Event(model))
            }
    }

    /**
     * Starts as EmptyState; only the TOLEM and INNOFORCE branches of onConfirmClick change it.
     */
    private val _state = MutableStateFlow<TransportConfirmState>(TransportConfirmState.EmptyState)
    val state: StateFlow<TransportConfirmState> get() = _state.asStateFlow()

    /**
     * A DorteDor API error still goes to the status page, with status false and the server's user
     * message when there is one.
     */
    fun handleError(ex: Exception){
        when(ex){
            is DorteDorApiException -> {
                val model = SMSAndOnayPayTransportModel().apply {
                    this.status = false
                    ex.responseError?.userMessage?.let {
                        this.message = ex.responseError?.userMessage
                    }
                    // The exception code "TICKET_IN_SMS" sets the model's channel to that code;
                    // other codes leave the channel unset.
                    if (ex.responseError?.exceptionCode == "TICKET_IN_SMS") {
                        this.channel = "TICKET_IN_SMS"
                    }
                }
                _goToStatusPage.postValue(Event(model))
            }
            else -> {
                _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
            }
        }
    }

    /**
     * qrFields defaults to null, so the SMS_BUS fields are replaced only when a valid JSON object
     * string is passed; otherwise the earlier JsonObject is kept.
     */
    fun init(transportModel: TransportFormModel, channel: String?, qrFields: String? = null){
        if (qrFields.isJSONObjectValid()) {
            smsBusFields = Gson().fromJson(qrFields, JsonObject::class.java)
        }
        this.channel = channel
        if(transportModel is SMSAndOnayPayTransportModel){
            smsAndOnayPayModel = transportModel
            // SMS_BUS shows the route number; ONAY and any other channel with this model show its
            // title.
            if (channel == "SMS_BUS") {
                codeText.set("${smsAndOnayPayModel?.num}")
            } else {
                codeText.set(smsAndOnayPayModel?.title)
            }
            cityText.set(smsAndOnayPayModel?.city)
            // The amount is shown with the tenge sign; an amount of 150 becomes "150 ₸".
            amountText.set(String.format("%s ₸", smsAndOnayPayModel?.amount))
        } else if(transportModel is TolemPayConfirmModel){
            tolemConfirmModel = transportModel
            codeText.set(tolemConfirmModel?.cityCode)
            cityText.set(tolemConfirmModel?.cityName)
            amountText.set(String.format("%s ₸", tolemConfirmModel?.amount))
        } else if(transportModel is InnoforceConfirmModel){
            innoforceConfirmModel = transportModel
            // A missing or non-primitive "transportNumber" leaves the code text null; a present
            // primitive value is shown as its plain string, without JSON quotes.
            codeText.set(smsBusFields["transportNumber"]?.takeIf { it.isJsonPrimitive }?.asString)
            // The INNOFORCE model carries no city, so the label is this fixed text.
            cityText.set("INNOFORCE")
            amountText.set(String.format("%s ₸", innoforceConfirmModel?.amount))
        }
    }

    /**
     * Dispatches on the channel stored by init; a channel without a matching branch, or a channel
     * whose model is null, does nothing.
     */
    fun onConfirmClick(){
        if(channel != null) {
            when (channel) {
                "SMS_BUS" -> {
                    smsAndOnayPayModel?.let {
                        // num is always put, even when null, but the zones are put only when
                        // present; either way a missing zone reaches paySmsBusTransport as null.
                        val map: HashMap<String, Long?> = HashMap()
                        map["num"] = it.num
                        if (it.fromZone != null) {
                            map["fromZone"] = it.fromZone
                        }
                        if (it.toZone != null) {
                            map["toZone"] = it.toZone
                        }
                        // The model's type overrides numberSourceType only when it is not blank.
                        if(!StringUtils.isBlank(it.type)){
                            numberSourceType = it.type as String
                        }
                        // postValue hands the map to the trigger, which starts the request through
                        // the switchMap above.
                        smsBusTrigger.postValue(map)
                    }
                }
                "ONAY" -> {
                    smsAndOnayPayModel?.let {
                        // ONAY confirms by the transaction id already held in the confirm model.
                        onayTrigger.postValue(it.txnId)
                    }
                }
                "TOLEM" -> {
                    tolemConfirmModel?.let {
                        // The request takes the amount, city code, QR code and both zones from the
                        // Tolem confirm model.
                        val request = TolemPayItemRequest(
                            it.amount, it.cityCode, it.qrCode, it.fromZone, it.toZone
                        )
                        // Loading is set inside the flow, so it comes just before the repository
                        // call; a thrown exception is turned into an error state by catch, and a
                        // result that is neither success nor error leaves the state unchanged.
                        viewModelScope.launch {
                            flow {
                                _state.value = TransportConfirmState.TolemLoadingState
                                emit(tolemRepository.tolemPayItem(request))
                            }.catch { e ->
                                _state.value = TransportConfirmState.TolemErrorState(e)
                            }.collect {
                                when(it.status){
                                    Status.SUCCESS -> _state.value = TransportConfirmState.TolemSuccessState(it.data)
                                    Status.ERROR -> _state.value = TransportConfirmState.TolemErrorState(it.exception)
                                    else -> Unit
                                }
                            }
                        }
                    }
                }
                "INNOFORCE" -> {
                    innoforceConfirmModel?.let {
                        // Innoforce needs only the scanned QR code to pay.
                        val request = InnoforcePayItemRequest(it.qrCode)
                        viewModelScope.launch {
                            flow {
                                // Follows the same loading, success and error order as the TOLEM
                                // branch, using the Innoforce states.
                                _state.value = TransportConfirmState.InnoforceLoadingState
                                emit(innoforceRepository.innoforcePayItem(request))
                            }.catch { e ->
                                _state.value = TransportConfirmState.InnoforceErrorState(e)
                            }.collect {
                                when(it.status){
                                    Status.SUCCESS -> _state.value = TransportConfirmState.InnoforceSuccessState(it.data)
                                    Status.ERROR -> _state.value = TransportConfirmState.InnoforceErrorState(it.exception)
                                    else -> Unit
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
