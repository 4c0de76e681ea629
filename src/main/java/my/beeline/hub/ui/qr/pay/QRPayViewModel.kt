/*
 * Runs a QR payment from the account balance and reports each outcome to the screen through
 * LiveData. `init` stores the service name, the amount flag and the field template. `loadBalance`
 * fills `balance`, which `onQRPayClick` checks the entered amount against before it posts
 * `payQRInit`. `formFieldsForPayment` then checks the fields and either calls `payQR` at once or
 * posts a confirm-page model, and `payQR` posts a success model or an error. `init` must run
 * before `formFieldsForPayment`, and `api` must be set before `loadBalance`.
 */
package my.beeline.hub.ui.qr.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kz.fenvario.qr_pay_sdk.RestClient
import kz.fenvario.qr_pay_sdk.models.payment.CheckFields
import kz.fenvario.qr_pay_sdk.models.payment.Field
import kz.fenvario.qr_pay_sdk.models.payment.FieldsArray
import kz.fenvario.qr_pay_sdk.models.payment.FieldsMap
import kz.fenvario.qr_pay_sdk.models.payment.PayByBalance
import kz.fenvario.qr_pay_sdk.models.payment.PayResponse
import my.beeline.hub.data.models.ResponseError
import my.beeline.hub.data.models.beeline_pay.qr.QrPayModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.API
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QRPayViewModel(
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    /**
     * Values are set with postValue, so Retrofit and Rx callbacks can publish them from any
     * thread.
     */
    private val errorEvents = MutableLiveData<Event<String>>()
    private val payQRInitEvents = MutableLiveData<Event<Unit>>()
    private val successPayQREvents = MutableLiveData<Event<QrPayModel>>()
    private val errorWithType = MutableLiveData<Event<ErrorType>>()
    private val goToConfirmPageEvents = MutableLiveData<Event<QrPayModel>>()
    /**
     * One stream carries both the balance text and the progress flag, so observers branch on the
     * QrPay subtype.
     */
    private val balanceState = MutableLiveData<QrPay>()
    val balanceData: LiveData<QrPay> = balanceState
    val errorHadler: LiveData<Event<String>> get() = errorEvents
    val payQRInit: LiveData<Event<Unit>> get() = payQRInitEvents
    val successPayQR: LiveData<Event<QrPayModel>> get() = successPayQREvents
    val onErrorWithType: LiveData<Event<ErrorType>> get() = errorWithType
    val goToConfirmPage: LiveData<Event<QrPayModel>> get() = goToConfirmPageEvents
    /**
     * Must be assigned before loadBalance, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: API
    /**
     * Only the loadBalance subscription is tracked here; the enqueued Retrofit calls are not
     * cancelled on clear.
     */
    var mDisposable = CompositeDisposable()

    private var serviceName = ""
    /**
     * Template of payment fields set by init; formFieldsForPayment reads it, so calling it before
     * init throws.
     */
    lateinit var fields: Array<Field>
    /**
     * Chooses between paying straight after the field check and opening the confirm page; it is
     * also reported as isTransport on success.
     */
    private var amountExists = false
    /**
     * Last numeric balance; it stays 0.0 until loadBalance succeeds, and also when the amount is
     * missing or not numeric.
     */
    var balance = 0.0

    companion object {
        /**
         * Lower bound checked by onQRPayClick: "9.5" gives MIN_SUM and "10" passes this check.
         */
        const val MIN_SUM = 10
    }

    sealed class QrPay {
        class Balance(val balance: String) : QrPay()
        class ShowProgress(val isVisible: Boolean) : QrPay()
    }

    fun formFieldsForPayment(qrCode: String, amount: String) {
        val checkFields = CheckFields()
        val fields = mutableMapOf<String, Any>()
        // The local map shadows the property; the entered text replaces only the field named
        // amount. Template [amount, account=123] with amount "500" gives {amount="500",
        // account=123}.
        this.fields.forEach {
            if (it.name == "amount")
                fields[it.name] = amount
            else
                fields[it.name] = it.value
        }
        checkFields.qrCode = qrCode
        checkFields.fields = fields

        // Both callbacks hide the progress, whatever the outcome.
        showProgress()
        val client = RestClient.getClientRestClient()
        val callForKassa =
            client.checkFieldsForPayment(checkFields)
        callForKassa.enqueue(object : Callback<FieldsMap> {
            override fun onFailure(call: Call<FieldsMap>, t: Throwable) {
                hideProgress()
                errorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                sendQRStatistic(serviceName, "ERROR", null, "checkFieldsForPayment: ${t.message}")
            }

            override fun onResponse(call: Call<FieldsMap>, response: Response<FieldsMap>) {
                hideProgress()
                if (response.isSuccessful && response.body() != null) {
                    val fieldsMap = response.body()!!
                    // With an amount field the checked fields go straight to payment; otherwise
                    // the user confirms first.
                    if (amountExists)
                        payQR(qrCode, fieldsMap.fields, amount)
                    else
                        goToConfirmPage(qrCode, fieldsMap, amount)
                } else {
                    // A response with no error body, such as a success with an empty body, posts
                    // a generic error.
                    response.errorBody()?.let {
                        try {
                            val gson = Gson()
                            val errorModel = gson.fromJson(it.string(), ResponseError::class.java)
                            // Gson returns null for an empty body, so the error event then carries
                            // a blank message.
                            errorEvents.postValue(Event(errorModel?.message ?: ""))
                            sendQRStatistic(
                                serviceName,
                                "ERROR",
                                null,
                                "checkFieldsForPayment: ${errorModel?.message ?: ""}"
                            )
                        } catch (e: Exception) {
                            errorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                            sendQRStatistic(
                                serviceName,
                                "ERROR",
                                null,
                                "checkFieldsForPayment: ${e.message}"
                            )
                        }
                    } ?: run {
                        errorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                        sendQRStatistic(serviceName, "ERROR", null, "checkFieldsForPayment: empty body")
                    }
                }
            }
        })
    }

    // Reformats the Date.toString() form; falls back to the current time if parsing fails
    fun formatDate(date: Date?): String {
        // A null date becomes the text "null", which fails to parse, so the current time is
        // returned.
        val oldDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
        val newDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)
        return try {
            newDateFormat.format(oldDateFormat.parse(date.toString()))
        } catch (e: Exception) {
            newDateFormat.format(Date())
        }
    }

    /**
     * The whole check response is serialized to JSON, so the confirm screen receives it as a
     * single string field.
     */
    fun goToConfirmPage(qrCode: String, body: FieldsMap, amount: String) {
        val qrPayModel = QrPayModel()
        qrPayModel.qrCode = qrCode
        qrPayModel.fields = Gson().toJson(body)
        qrPayModel.serviceName = serviceName
        qrPayModel.amount = amount
        goToConfirmPageEvents.postValue(Event(qrPayModel))
    }

    /**
     * Builds the receipt model from the values taken off the payment response.
     */
    fun handlePayQRSuccess(transactionId: String, date: String, amount: String) {
        val qrPayModel = QrPayModel()
        qrPayModel.date = date
        qrPayModel.amount = amount
        qrPayModel.serviceName = serviceName
        qrPayModel.transactionId = transactionId
        qrPayModel.status = true
        qrPayModel.isTransport = amountExists

        successPayQREvents.postValue(Event(qrPayModel))
    }

    /**
     * Must run before formFieldsForPayment, which reads the stored fields.
     */
    fun init(serviceName: String, isAmountExists: Boolean, fields: FieldsArray) {
        this.serviceName = serviceName
        this.amountExists = isAmountExists
        this.fields = fields.fields
    }

    /**
     * doOnSubscribe and doOnTerminate bracket the request with the progress on and off; any
     * failure posts GENERIC_ERROR.
     */
    fun loadBalance() {
        api
            .getBalance(preferences.phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { balanceState.postValue(QrPay.ShowProgress(true)) }
            .doOnTerminate { balanceState.postValue(QrPay.ShowProgress(false)) }
            .subscribe({
                // A missing amount gives "" and so a balance of 0.0; an amount of 1500.0 gives
                // "1500.0" and 1500.0.
                val balance = it.balance?.currentValue?.amount?.toString() ?: ""
                balanceState.postValue(QrPay.Balance(balance))
                this.balance = balance.toDoubleOrNull() ?: 0.0
            }, { errorWithType.postValue(Event(ErrorType.GENERIC_ERROR)) })
            .let(mDisposable::add)
    }

    override fun onCleared() {
        // clear() disposes the subscriptions but leaves the container usable.
        mDisposable.clear()
        super.onCleared()
    }

    fun onQRPayClick(amount: String) {
        // Checks run in order: emptiness, then the minimum, then the balance. With a balance of
        // 100, "100" gives INSUFFICIENT_SUM because the comparison is >=, and "99" gives SUCCESS.
        val errorType = when {
            amount.isEmpty() -> ErrorType.EMPTY_AMOUNT
            amount.toDouble() < MIN_SUM -> ErrorType.MIN_SUM
            amount.toDouble() >= balance -> ErrorType.INSUFFICIENT_SUM
            else -> ErrorType.SUCCESS
        }
        // Both branches evaluate to Unit, so the return only ends the function.
        return if (errorType == ErrorType.SUCCESS) {
            payQRInitEvents.postValue(Event(Unit))
        } else {
            errorWithType.postValue(Event(errorType))
        }
    }

    /**
     * Progress goes through balanceState here, not showProgress, so it shows on the balance
     * observer.
     */
    fun payQR(qrCode: String, fields: Map<String, Any>, amount: String) {
        val paybalance = PayByBalance()
        paybalance.qrCode = qrCode
        paybalance.fields = fields
        paybalance.partner = "partner_c"

        // Progress is turned off at the start of both callbacks.
        balanceState.postValue(QrPay.ShowProgress(true))
        val client = RestClient.getClientRestClient()
        val callForKassa =
            client.payByBalance(paybalance)

        callForKassa.enqueue(object : Callback<PayResponse> {
            override fun onFailure(call: Call<PayResponse>, t: Throwable) {
                balanceState.postValue(QrPay.ShowProgress(false))
                errorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                sendQRStatistic(serviceName, "ERROR", fields, "payByBalance: ${t.message}")
            }

            override fun onResponse(call: Call<PayResponse>, response: Response<PayResponse>) {
                balanceState.postValue(QrPay.ShowProgress(false))
                var transactionId: String? = null
                var date = ""
                val isSucces = response.isSuccessful && response.body() != null
                val status = if (isSucces) "SUCCESS" else "ERROR"
                var errorMessage: String? = null
                if (isSucces) {
                    // A missing operation or id becomes the text "null", because toString on a
                    // null value returns "null".
                    transactionId = response.body()?.operation?.operationId.toString()
                    // OkHttp's getDate returns null when the Date header is absent or unparsable,
                    // and formatDate then uses the current time.
                    date = formatDate(response.headers().getDate("Date"))
                    handlePayQRSuccess(transactionId, date, amount)
                } else {
                    if (response.errorBody() != null) {
                        try {
                            val gson = Gson()
                            val errorModel = gson.fromJson(
                                response.errorBody()?.string(),
                                ResponseError::class.java
                            )
                            errorEvents.postValue(Event(errorModel?.message ?: ""))
                            errorMessage = errorModel?.message ?: ""
                        } catch (e: Exception) {
                            // When the error body fails to parse, the statistic is sent here
                            // with the parse error and none is sent below.
                            errorEvents.postValue(Event(""))
                            // The return skips the shared statistic call below, so only one
                            // statistic is sent.
                            sendQRStatistic(serviceName, "ERROR", fields, "payByBalance: ${e.message}")
                            return
                        }
                    } else {
                        errorEvents.postValue(Event(""))
                        // With no error body, the HTTP reason phrase becomes the statistic
                        // message.
                        errorMessage = response.message()
                    }
                }

                // Sent once for every response, success or error, unless sent above. transactionId
                // is null on the error path.
                sendQRStatistic(
                    serviceName,
                    status,
                    fields,
                    errorMessage?.let { "payByBalance: $it" },
                    transactionId
                )
            }
        })
    }
}
