package transport.confirm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableStateFlow
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepository
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepository
import my.beeline.hub.network.DorteDorApiException
import pay.state.PaymentState

class TransportConfirmViewModel(
    internal val dorteDorRepository: DorteDorRepository,
    val tolemRepository: TolemRepository,
    val innoforceRepository: InnoforceRepository,
) : BaseViewModel() {

    internal var smsPayModel: TransportFormModel.SMSAndOnayPayTransportModel? = null
    internal var tolemConfirmModel: TransportFormModel.TolemPayConfirmModel? = null
    internal var innoforceConfirmModel: TransportFormModel.InnoforceConfirmModel? = null
    internal var paymentChannel: String? = null

    internal val dateFormatPattern = "dd.MM.yyyy HH:mm"
    internal val isoDateTimePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    val smsCode = ObservableField("")
    val phone = ObservableField("")
    val email = ObservableField("")

    internal var gson = JsonObject()
    internal var paymentMethod: String = "MANUAL"

    val smsPayResult = MutableLiveData<Event<TransportFormModel>>()
    val errorResult = MutableLiveData<Event<TransferResult>>()

    fun handleError(ex: Exception) {
        // Only DorteDorApiException is reported through smsPayResult as a failed SMS model; every
        // other exception maps to GENERIC_ERROR on errorResult.
        if (ex is DorteDorApiException) {
            val model = TransportFormModel.SMSAndOnayPayTransportModel().also { m ->
                m.status = false
            }
            val error = ex.error
            // The model's default message is kept when the API error has no userMessage.
            if (error?.userMessage != null) {
                model.message = error.userMessage
            }
            if (null != error) {
                // The exception code "TICKET_IN_SMS" is copied into the channel so observers can
                // tell this failure apart from other failures.
                if (error.exceptionCode == "TICKET_IN_SMS") {
                    model.channel = "TICKET_IN_SMS"
                }
            }
            // postValue lets this run off the main thread; several posts before the main thread
            // runs can collapse to the last one.
            smsPayResult.postValue(Event(model))
        } else {
            errorResult.postValue(Event(TransferResult.GENERIC_ERROR))
        }
    }

    internal val expiryTimes = MutableLiveData<HashMap<String, Long>>()

    /**
     * The pay button's number and zones: each map posts the SMS-bus payment, whose result observers
     * receive; a payment the repository cannot make throws.
     */
    val expiryTimesLive = expiryTimes.switchMap {
        dorteDorRepository.paySmsBusTransport(it["num"], it["fromZone"], it["toZone"], paymentMethod, gson) ?: throw RuntimeException("Expiry times not found!")
    }

    internal val confirmCode = MutableLiveData<String>()

    /**
     * Each Onay transaction id posts its payment, whose result observers receive; a null id is sent
     * as an empty string.
     */
    val confirmCodeLive = confirmCode.switchMap {
        dorteDorRepository.payOnayTransport(it ?: "")
    }

    /**
     * The state starts as Idle, and as a StateFlow it replays only the latest payment state to new
     * collectors.
     */
    val eventFlow = MutableStateFlow<PaymentState>(PaymentState.Idle)
}
