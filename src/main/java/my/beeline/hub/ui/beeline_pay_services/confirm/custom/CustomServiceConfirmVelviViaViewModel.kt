/*
 * Runs the confirmation step of a custom payment service. init() copies a ServiceFormData into
 * observable display fields and keeps it as historyData. The continue or resend action posts to
 * initPaymentTrigger, whose switchMap calls the repository's initPayment. handlePurchaseInit takes
 * that response, stores the payment id, and then either starts an OTP resend countdown or confirms
 * at once. The code goes through confirmPaymentTrigger to confirmPayment. handlePurchaseConfirm
 * and handleError then mark historyData as succeeded or failed and post it on successPayment.
 * historyData is shared by all of these steps, so init must run before either trigger fires.
 */
package my.beeline.hub.ui.beeline_pay_services.confirm.custom

import android.content.Context
import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.disposables.CompositeDisposable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceConfirmRequestBody
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceInitRequestBody
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

class CustomServiceConfirmVelviViaViewModel(
    private val dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(
    preferences, packageInfoService
) {

    /**
     * Two minutes in milliseconds: 1000 * 60 * 2 = 120000.
     */
    private val resendTimeoutMillis = 1000 * 60 * 2

    lateinit var api: DorteDorAPI
    lateinit var context: Context
    private var resendTimer: CountDownTimer? = null
    /**
     * Stays 0 until handlePurchaseInit gets a response. The confirm request and the reported
     * transactionId both read it.
     */
    private var paymentId: Long = 0
    /**
     * Becomes true on the first non-null init response. After that, the continue button stops
     * re-initiating and posts successPaymentConfirm instead.
     */
    private var otpRequired: Boolean = false

    lateinit var historyData: ServiceFormData

    var mDisposable = CompositeDisposable()

    var canResendCode = ObservableBoolean(false)
    var isResend = ObservableBoolean(false)

    var amount = ObservableField<String>("")
    var recepientId = ObservableField<String>("")
    var senderPhoneMasked = ObservableField<String>("")
    var receiverPhoneMasked = ObservableField<String>("")
    var totalSumObservable = ObservableField<String>("")
    var chosenOperator: String = ""
    var operatorName = ObservableField<String>("")
    var commission = ObservableField<String>("")
    var totalSum = ""
    var time = ObservableField<String>("")

    private val _successSmsRequest = MutableLiveData<Event<Unit>>()
    val successSmsRequest: LiveData<Event<Unit>>
        get() = _successSmsRequest

    private val _successPaymentConfirm = MutableLiveData<Event<Unit>>()
    val successPaymentConfirm: LiveData<Event<Unit>>
        get() = _successPaymentConfirm

    private val _successPayment = MutableLiveData<Event<ServiceFormData>>()
    val successPayment: LiveData<Event<ServiceFormData>>
        get() = _successPayment

    private val _onError = MutableLiveData<Event<String>>()
    val onError: LiveData<Event<String>>
        get() = _onError

    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>>
        get() = _onErrorWithType

    private val _onOtpParseSuccess = MutableLiveData<Event<String>>()
    val onOtpParseSuccess: LiveData<Event<String>>
        get() = _onOtpParseSuccess

    private val _clearOtpField = MutableLiveData<Event<Unit>>()
    val clearOtpField: LiveData<Event<Unit>>
        get() = _clearOtpField

    private val initPaymentTrigger = MutableLiveData<Event<Unit>>()
    val resourceInitPurchase = initPaymentTrigger.switchMap {
        dorteDorRepository.initPayment(
            ServiceInitRequestBody(
                serviceId = historyData.serviceId,
                amount = historyData.amount.toDouble(),
                commission = historyData.commission.toDouble(),
                fields = historyData.fields
            )
        )
    }

    private val confirmPaymentTrigger = MutableLiveData<Event<String>>()
    val resourceConfirmPurchase = confirmPaymentTrigger.switchMap {
        // If getContentIfNotHandled returns null, the lambda yields null and no confirm request is
        // made for that emission.
        it.getContentIfNotHandled()?.let { code ->
            dorteDorRepository.confirmPayment(
                ServiceConfirmRequestBody(
                    id = paymentId,
                    otp = code
                )
            )
        }
    }

    fun onContinueBtnClicked() {
        // The same button has two jobs: first it starts the payment, then, once an init response
        // has arrived, it signals the screen to move on to confirmation.
        if (!otpRequired) {
            initPaymentTrigger.postValue(Event(Unit))
        } else {
            _successPaymentConfirm.postValue(Event(Unit))
        }
    }

    // Falls back to the current time when the date cannot be parsed
    fun formatDate(date: Date?): String {
        val reqOldDate: DateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
        val reqNewDate: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)
        return try {
            // A null argument becomes the string "null", which fails to parse. handleError and
            // handlePurchaseConfirm pass null on purpose to get the current time in dd.MM.yyyy
            // HH:mm form.
            val date = reqOldDate.parse(date.toString())
            reqNewDate.format(date)
        } catch (e: Exception) {
            reqNewDate.format(Date())
        }
    }

    fun handleError(ex: Exception) {
        // The timestamp is set before branching, so it is refreshed even on the INVALID_OTP path,
        // where the flow does not end.
        historyData.date = formatDate(null)
        if (ex is DorteDorApiException) {
            // Only INVALID_OTP keeps the user on this screen and clears the code field. Any other
            // API error code ends the flow with a failed result.
            when (ex.error?.exceptionCode) {
                "INVALID_OTP" -> {
                    _onErrorWithType.postValue(Event(ErrorType.INCORRECT_SMS_CODE))
                    _clearOtpField.postValue(Event(Unit))
                }

                else -> {
                    // The server's userMessage is shown when present. Otherwise a localized
                    // technical-problem string from context is used, so context must be set before
                    // an error arrives.
                    val errorDescription = ex.error?.userMessage
                    if (errorDescription != null) {
                        historyData.status = false
                        historyData.message = ex.error!!.userMessage!!
                        _successPayment.postValue(Event(historyData))

                    } else {
                        historyData.status = false
                        historyData.message = context.getString(R.string.technical_problem_error)
                        _successPayment.postValue(Event(historyData))
                    }
                }
            }
        } else {
            // Exceptions that are not API errors only raise a generic error and post nothing on
            // successPayment.
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
        }
    }

    fun onOtpCodeReceive(code: String) {
        _onOtpParseSuccess.postValue(Event(code))
    }

    fun onResendClick() {
        // The flag is set here and nothing in this class resets it.
        isResend.set(true)
        initPaymentTrigger.postValue(Event(Unit))
    }

    fun purchaseConfirm(otp: String) {
        confirmPaymentTrigger.postValue(Event(otp))
    }

    fun handlePurchaseConfirm() {
        historyData.status = true
        historyData.date = formatDate(null)
        // The payment id from the init response becomes the transaction id shown in the result.
        historyData.transactionId = java.lang.String.valueOf(paymentId)
        _successPayment.postValue(Event(historyData))
    }

    fun handlePurchaseInit(body: PurchaseInitiationResponse?) {
        body?.run {
            otpRequired = true
            paymentId = id
            when (confirmationMode) {
                "OTP" -> {
                    _successSmsRequest.postValue(Event(Unit))

                    // Cancelling the previous timer stops a resend from running two countdowns
                    // that both write to time.
                    resendTimer?.cancel()
                    canResendCode.set(false)
                    resendTimer = object : CountDownTimer(resendTimeoutMillis.toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Splits the remaining time into minutes and leftover seconds. For
                            // example, 95000 ms gives 1 minute and 95 - 60 = 35 seconds, which is
                            // shown as "01:35".
                            val minutes =
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            val seconds: Long =
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(
                                            minutes
                                        )
                            time.set(String.format("%02d:%02d", minutes, seconds))
                        }

                        override fun onFinish() {
                            // Clearing the reference lets the next OTP response start a fresh
                            // timer. Resending becomes possible only after the full countdown
                            // ends.
                            resendTimer = null
                            canResendCode.set(true)
                        }
                    }.start()
                }
                // No confirmation needed: confirm right away with an empty code
                "NONE" -> {
                    // This uses the same trigger as a user-entered code. paymentId was already
                    // stored above, so the request carries the right id.
                    confirmPaymentTrigger.postValue(Event(""))
                }
                else -> _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
            }
        }
    }

    /**
     * For sim2sim_service the operator's name is shown; every other type shows the service name.
     */
    fun setServiceName(serviceType: String, data: ServiceFormData): String {
        return when (serviceType) {
            "sim2sim_service" -> {
                data.operatorModel.name
            }
            else -> {
                data.serviceName
            }
        }
    }

    fun init(data: ServiceFormData, serviceType: String) {
        // The tenge sign is appended to the raw amount and commission strings, while totalSum is
        // first passed through formatAmount.
        amount.set(data.amount + " ₸")
        recepientId.set(data.recepientId)
        chosenOperator = data.operatorModel.id
        operatorName.set(setServiceName(serviceType, data))
        commission.set(data.commission + " ₸")
        totalSum = data.totalSum
        totalSumObservable.set(EditTextUtils.formatAmount(totalSum) + " ₸")
        // Both trigger lambdas read historyData, so it must be assigned here before continue,
        // resend or confirm is used.
        this.historyData = data
        // The sender is the logged-in number from preferences, masked; the receiver display text
        // comes straight from the form data.
        senderPhoneMasked.set(EditTextUtils.getPhoneMasked(preferences.phoneNumber))
        receiverPhoneMasked.set(data.recepientDisplay)
    }

    override fun onCleared() {
        // Cancelling the timer here stops onTick and onFinish from writing to observables after
        // the ViewModel is cleared.
        resendTimer?.cancel()
        resendTimer = null
        super.onCleared()
    }

}
