/*
 * Runs the confirmation screen for a service payment in two stages, starting and then confirming a
 * purchase. init copies the form data into observable fields and into historyData; the lateinit
 * historyData and context must be set before either request or handler runs. Posting to
 * initPaymentRequest makes resourceInitPurchase call the repository, and its response handled by
 * handlePurchaseInit stores purchaseId and either starts an OTP resend countdown or posts an empty
 * code for confirmation. Posting to confirmPaymentRequest makes resourceConfirmPurchase send
 * purchaseId with the code. handlePurchaseConfirm and handleError record the outcome in
 * historyData and publish it through successPayment.
 */
package my.beeline.hub.ui.beeline_pay_services.confirm

import android.content.Context
import android.os.CountDownTimer

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import io.reactivex.disposables.CompositeDisposable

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

import org.json.JSONObject

class ServiceConfirmVelviViaViewModel(
    dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    lateinit var api: DorteDorAPI
    private var resendTimer: CountDownTimer? = null
    /**
     * Stays 0 until handlePurchaseInit stores the server id, and that id is what the confirmation
     * body carries.
     */
    private var purchaseId = 0L
    /**
     * Set only by handlePurchaseInit and never reset here, so after the first initiation the
     * continue button stops starting purchases.
     */
    private var purchaseInitiated = false
    /**
     * 120000 ms gives a two-minute resend countdown, and the timer ticks once per 1000 ms.
     */
    private val resendTimeoutMillis = 120000
    var mDisposable = CompositeDisposable()
    var canResendCode = ObservableBoolean(false)
    var isResend = ObservableBoolean(false)
    var amount = ObservableField("")
    var recepientId = ObservableField("")
    var senderPhoneMasked = ObservableField("")
    var receiverPhoneMasked = ObservableField("")
    var totalSumObservable = ObservableField("")
    /**
     * Parsed with toLong when the init request is built, so a non-numeric operator id throws at
     * that point.
     */
    var chosenOperator = ""
    var operatorName = ObservableField("")
    var commission = ObservableField("")
    var totalSum = ""
    var time = ObservableField("")

    lateinit var context: Context
    lateinit var historyData: ServiceFormData

    // states
    private val _successSmsRequest = MutableLiveData<Event<Unit>>()
    val successSmsRequest: LiveData<Event<Unit>> get() = _successSmsRequest
    private val _successPaymentConfirm = MutableLiveData<Event<Unit>>()
    val successPaymentConfirm: LiveData<Event<Unit>> get() = _successPaymentConfirm
    private val _successPayment = MutableLiveData<Event<ServiceFormData>>()
    val successPayment: LiveData<Event<ServiceFormData>> get() = _successPayment
    private val _onError = MutableLiveData<Event<String>>()
    val onError: LiveData<Event<String>> get() = _onError
    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = _onErrorWithType
    private val _onOtpParseSuccess = MutableLiveData<Event<String>>()
    val onOtpParseSuccess: LiveData<Event<String>> get() = _onOtpParseSuccess
    private val _clearOtpField = MutableLiveData<Event<Unit>>()
    val clearOtpField: LiveData<Event<Unit>> get() = _clearOtpField

    // purchase initiation
    private val initPaymentRequest = MutableLiveData<Event<Unit>>()
    val resourceInitPurchase = initPaymentRequest.switchMap {
        dorteDorRepository.initPayment(
            ServiceInitRequestBody(
                recepientId.get().toString(),
                historyData.amount.toDouble(),
                historyData.commission.toDouble(),
                chosenOperator.toLong(),
                historyData.comment,
                JSONObject(
                    HashMap<String, String>().apply {
                        // Builds the JSON object of user inputs, skipping fields whose name or
                        // input is null, and a repeated name keeps the last value. Fields
                        // (acc,"12") and (null,"x") produce {"acc":"12"}.
                        historyData.uiFields?.forEach { field ->
                            val internalName = field.internalName ?: return@forEach
                            val localUsersInput = field.localUsersInput ?: return@forEach
                            put(internalName, localUsersInput)
                        }
                    }
                ).toString()
            )
        )
    }

    // purchase confirmation
    private val confirmPaymentRequest = MutableLiveData<Event<String>>()
    /**
     * When getContentIfNotHandled yields null, the lambda returns a null source instead of
     * repeating the request. An empty code is sent as null, which is how the no-OTP path confirms.
     */
    val resourceConfirmPurchase = confirmPaymentRequest.switchMap {
        it.getContentIfNotHandled()?.let { confirmationCode ->
            dorteDorRepository.confirmPayment(
                ServiceConfirmRequestBody(
                    purchaseId,
                    confirmationCode.ifEmpty { null }
                )
            )
        }
    }

    /**
     * Parses the Date.toString() text in the US locale and re-renders it as dd.MM.yyyy HH:mm. A
     * null date turns into the text "null", which fails to parse, so the current time is used
     * instead; every call here passes null.
     */
    fun formatDate(date: Date?): String {
        val enLocale = Locale.US
        val parser = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", enLocale)
        val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm", enLocale)
        return try {
            formatter.format(parser.parse(date.toString()))
        } catch (e: Exception) {
            formatter.format(Date())
        }
    }

    /**
     * Stamps the current time first, so even the retry case changes historyData.date.
     */
    fun handleError(ex: Exception) {
        historyData.date = formatDate(null)

        if (ex is DorteDorApiException) {
            when {
                // A wrong OTP leaves the user on the screen: it shows the SMS-code error and
                // clears the input without publishing a result.
                ex.error?.exceptionCode == "INVALID_OTP" -> {
                    _onErrorWithType.postValue(Event(ErrorType.INCORRECT_SMS_CODE))
                    _clearOtpField.postValue(Event(Unit))
                }

                // A server message marks the payment as failed and passes that message to the
                // result screen.
                ex.error?.userMessage != null -> {
                    historyData.status = false
                    historyData.message = ex.error!!.userMessage!!

                    _successPayment.postValue(
                        Event(
                            historyData
                        )
                    )
                }

                else -> {
                    // When an API error has no user message, the payment fails with a generic
                    // localized technical-problem text.
                    historyData.status = false
                    historyData.message = context.getString(R.string.technical_problem_error)
                    _successPayment.postValue(
                        Event(
                            historyData
                        )
                    )
                }
            }
        } else
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
    }

    /**
     * The transactionId is the purchaseId stored at initiation, so calling this before initiation
     * records "0".
     */
    fun handlePurchaseConfirm() {
        historyData.status = true
        historyData.date = formatDate(null)
        historyData.transactionId = purchaseId.toString()
        _successPayment.postValue(Event(historyData))
    }

    fun handlePurchaseInit(body: PurchaseInitiationResponse?) {
        body?.apply {
            purchaseInitiated = true
            purchaseId = id
            // With "OTP" the user must enter the SMS code, "NONE" confirms at once with an empty
            // code, and any other mode is treated as a generic error.
            when (confirmationMode) {
                "OTP" -> {
                    _successSmsRequest.postValue(Event(Unit))

                    // Cancelling first means a resend restarts the countdown instead of running
                    // two timers that both write time.
                    resendTimer?.cancel()
                    canResendCode.set(false)
                    resendTimer = object :
                        CountDownTimer(resendTimeoutMillis.toLong(), 1000) {
                        override fun onFinish() {
                            resendTimer = null
                            canResendCode.set(true)
                        }

                        // Prints whole minutes and the leftover seconds: 95000 ms gives 1 minute
                        // and 95−60=35 seconds, so "01:35".
                        override fun onTick(millisUntilFinished: Long) {
                            time.set(
                                String.format(
                                    "%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                            TimeUnit.MINUTES.toSeconds(
                                                TimeUnit.MILLISECONDS.toMinutes(
                                                    millisUntilFinished
                                                )
                                            )

                                )
                            )
                        }
                    }.start()
                }

                "NONE" -> confirmPaymentRequest.postValue(Event(""))

                else -> {
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                }
            }
        }
    }

    /**
     * Amounts get the ₸ suffix, and only the total is passed through formatAmount. historyData is
     * the same object that the result handlers later mutate and publish.
     */
    fun init(data: ServiceFormData, serviceType: String) {
        amount.set("${data.amount} ₸")
        recepientId.set(data.recepientId)
        chosenOperator = data.operatorModel.id
        operatorName.set(setServiceName(serviceType, data))
        commission.set("${data.commission} ₸")
        totalSum = data.totalSum
        totalSumObservable.set("${EditTextUtils.formatAmount(totalSum)} ₸")
        historyData = data
        senderPhoneMasked.set(EditTextUtils.getPhoneMasked(preferences.phoneNumber))
        receiverPhoneMasked.set(data.recepientDisplay)
    }

    /**
     * Before initiation this starts the purchase; afterwards it only signals the view through
     * successPaymentConfirm.
     */
    fun onContinueBtnClicked() {
        if (purchaseInitiated.not()) initPaymentRequest.postValue(Event(Unit))
        else _successPaymentConfirm.postValue(Event(Unit))
    }

    fun onOtpCodeReceive(code: String) {
        _onOtpParseSuccess.postValue(Event(code))
    }

    /**
     * Re-initiates the purchase, so the next handlePurchaseInit overwrites purchaseId and restarts
     * the countdown.
     */
    fun onResendClick() {
        isResend.set(true)
        initPaymentRequest.postValue(Event(Unit))
    }

    fun purchaseConfirm(otp: String) {
        confirmPaymentRequest.postValue(Event(otp))
    }

    /**
     * For "sim2sim_service" the operator's name is shown; every other type shows the service name.
     */
    fun setServiceName(serviceType: String, data: ServiceFormData) =
        if (serviceType == "sim2sim_service") {
            data.operatorModel.name
        } else {
            data.serviceName
        }
}
