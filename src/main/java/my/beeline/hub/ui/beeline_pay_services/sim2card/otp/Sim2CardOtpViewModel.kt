/*
 * The view model runs the code-confirmation step of a payment. init stores the transaction id and
 * exposes a masked phone number. purchaseConfirm feeds the typed code through a switchMap into a
 * repository confirmation call, exposed as resourceConfirmPurchase. handlePurchaseConfirm and
 * handleError turn an outcome into one-shot events. Both stamp and post the shared historyData,
 * except when the code is rejected as invalid. init should run before purchaseConfirm so the
 * request carries the right id.
 */
package my.beeline.hub.ui.beeline_pay_services.sim2card.otp

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import my.beeline.hub.data.models.beeline_pay.mfs.ServiceConfirmRequestBody
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.API
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

import okhttp3.ResponseBody

class Sim2CardOtpViewModel(
        private val dorteDorRepository: DorteDorRepository,
        val dashboardRepository: DashboardRepository,
        preferences: Preferences,
        packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    lateinit var api: DorteDorAPI
    lateinit var mainApi: API

    var amount: Double? = null
    /**
     * Stays 0 until init sets it. It is sent as the request id and copied into the history as
     * text.
     */
    private var transactionId: Long = 0
    var mDisposable = CompositeDisposable()

    var senderPhoneMasked = ObservableField("")

    private val _onError = MutableLiveData<Event<String>>()
    val onError: LiveData<Event<String>> get() = _onError
    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = _onErrorWithType
    private val _clearOtpField = MutableLiveData<Event<Unit>>()
    val clearOtpField: LiveData<Event<Unit>> get() = _clearOtpField
    private val _successPayment = MutableLiveData<Event<ServiceFormData>>()
    val successPayment: LiveData<Event<ServiceFormData>> get() = _successPayment
    private val _onOtpParseSuccess = MutableLiveData<Event<String>>()
    val onOtpParseSuccess: LiveData<Event<String>> get() = _onOtpParseSuccess

    private val purchaseOtp = MutableLiveData<Event<String>>()
    /**
     * The transaction id is read when a code arrives, not when this LiveData is built, so it
     * reflects the latest init call.
     */
    val resourceConfirmPurchase: LiveData<Resource<ResponseBody>> = purchaseOtp.switchMap { otp ->
        otp.getContentIfNotHandled()?.let { OTP ->
            ServiceConfirmRequestBody(
                    id = transactionId,
                    otp = OTP
            ).let { body ->
                dorteDorRepository.confirmPayment(body)
            }
        }
    }

    /**
     * One mutable instance is reused and reposted by both outcome handlers. A field set by one
     * call, such as message, remains on later posts unless that handler overwrites it.
     */
    var historyData = ServiceFormData()

    // Falls back to the current time when the input can't be parsed.
    private fun formatCurrentDate(): String {
        return SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
                .let { inputFormat ->
                    SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)
                            .let { outputFormat ->
                                try {
                                    outputFormat.format(inputFormat.parse("null"))
                                } catch (e: Exception) {
                                    outputFormat.format(Date())
                                }
                            }
                }
    }


    fun handleError(ex: Exception) {
        // The date is stamped before branching, so it is updated even on the paths that post no
        // history.
        historyData.date = formatCurrentDate()
        (ex as? DorteDorApiException)?.let {
            when (it.error?.exceptionCode) {
                "INVALID_OTP" -> {
                    _onErrorWithType.postValue(Event(ErrorType.INCORRECT_SMS_CODE))
                    _clearOtpField.postValue(Event(Unit))
                }
                else -> {
                    // Every other API error posts a failed result, using the server's user message
                    // when present and an empty message otherwise.
                    it.error?.userMessage?.let { userMessage ->
                        historyData.apply {
                            status = false
                            message = userMessage
                        }.let { history ->
                            _successPayment.postValue(Event(history))
                        }
                    } ?: historyData.apply {
                        status = false
                        message = ""
                    }.let { history ->
                        _successPayment.postValue(Event(history))
                    }
                }
            }
        } ?: _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
    }

    fun handlePurchaseConfirm() {
        historyData.apply {
            status = true
            date = formatCurrentDate()
            // The numeric id becomes text, e.g. 4512 becomes "4512".
            this.transactionId = this@Sim2CardOtpViewModel.transactionId.toString()
        }.let { history ->
            _successPayment.postValue(Event(history))
        }
    }

    fun init(txnId: Long) {
        this.apply {
            this.transactionId = txnId
        }.also {
            // preferences comes from the base view model. The masked number is pushed into an
            // ObservableField for data binding.
            senderPhoneMasked.set(EditTextUtils.getPhoneMasked(preferences.phoneNumber))
        }
    }

    fun onOtpCodeReceive(code: String) {
        code.apply {
            // The code is relayed to the screen unchanged, with no validation here.
            _onOtpParseSuccess.postValue(Event(this))
        }
    }

    fun purchaseConfirm(otp: String) {
        otp.apply {
            // postValue allows calls from any thread. Each code is wrapped in a fresh Event so it
            // starts exactly one confirmation.
            purchaseOtp.postValue(Event(this))
        }
    }
}
