/*
 * The view model turns a scanned QR code into payment data for several QR kinds, chosen by boolean
 * flags, and reports results and failures to the screen as one-shot Event values in LiveData. For
 * sim2sim codes, init signs in, then handleQrCode asks the SDK RestClient for payment fields,
 * which handleFenvarioFields reduces to a phone number. For TOLEM, transport and INNOFORCE codes,
 * handleQrCode feeds qrCodeInput, whose switchMap loads fields from the repository.
 * handleDortedorFields parses such a response body by its channel, and buildQrParams packs the
 * values into a string map. The flags must be set before init and handleQrCode run, since each
 * method branches on them.
 */
package my.beeline.hub.ui.qr.scanner

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kz.fenvario.qr_pay_sdk.RestClient
import kz.fenvario.qr_pay_sdk.core.HeadersHolder
import kz.fenvario.qr_pay_sdk.core.auth_token.LoginManager
import kz.fenvario.qr_pay_sdk.models.payment.FieldsArray
import my.beeline.hub.data.models.beeline_pay.mfs.Auth.SignInRequestBody
import my.beeline.hub.data.models.beeline_pay.qr.FenvarioErrorResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.API
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import timber.log.Timber

class QRScannerViewModel(
        val dorteDorRepository: DorteDorRepository,
        preferences: Preferences,
        packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    lateinit var api: API

    /**
     * Holds the raw TOLEM code between handleQrCode, which sets it, and buildQrParams, which reads
     * it as qrCodeQ; it stays "" until then.
     */
    private val qrCodeField = ObservableField("")
    /**
     * Owns the sign-in subscription from init so onCleared can dispose it; the SDK call in
     * handleQrCode is not added here.
     */
    var mDisposable = CompositeDisposable()

    /**
     * These flags are set from outside and decide every branch. When more than one is true, the
     * first matching check in each method wins, and the check order differs between handleQrCode
     * and buildQrParams.
     */
    var isSim2SimQr = false
    var isContaionsInnoforce = false
    var isContainsTolemPayment = false
    var isContainsSmsBusOrOnayKz = false
    var isTransportQr = false

    private val _simpleErrorHandler = MutableLiveData<Event<String>>()
    val simpleErrorHandler: LiveData<Event<String>> get() = _simpleErrorHandler
    private val _errorDialogHandler = MutableLiveData<Event<HashMap<String, Any>>>()
    val errorDialogHandler: LiveData<Event<HashMap<String, Any>>> get() = _errorDialogHandler
    private val _successDorteDorSignIn = MutableLiveData<Event<String>>()
    val successDorteDorSignIn: LiveData<Event<String>> get() = _successDorteDorSignIn
    private val _successQRFields = MutableLiveData<Event<FieldsArray>>()
    val successQRFields: LiveData<Event<FieldsArray>> get() = _successQRFields
    private val _successQRPhoneNumber = MutableLiveData<Event<String>>()
    val successQRPhoneNumber: LiveData<Event<String>> get() = _successQRPhoneNumber
    private val _successQRDorteDor = MutableLiveData<Event<HashMap<String, String>>>()
    val successQRDorteDor: LiveData<Event<HashMap<String, String>>> get() = _successQRDorteDor
    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = _onErrorWithType
    private val _goToHowItWorksPage = MutableLiveData<Event<Unit>>()
    val goToHowItWorksPage: LiveData<Event<Unit>> get() = _goToHowItWorksPage
    /**
     * Each posted code restarts the repository request through resourceGetQrFields; it is private,
     * so only handleQrCode can trigger a request.
     */
    private val qrCodeInput = MutableLiveData<Event<String>>()
    private val _showAdditionalInfo = MutableLiveData<Boolean>(false)
    val showAdditionalInfo: LiveData<Boolean> get() = _showAdditionalInfo
    /**
     * Must equal the title of the SDK field that carries the phone number, because
     * handleFenvarioFields matches it exactly.
     */
    private val accountTitle = "Номер телефона"

    /**
     * switchMap calls getQrFields with the newest code each time qrCodeInput changes and follows
     * only that latest result; as a LiveData transformation it runs only while observed.
     */
    val resourceGetQrFields: LiveData<Resource<ResponseBody>> = qrCodeInput.switchMap {
        dorteDorRepository.getQrFields(it.peekContent())
    }

    private fun handleSignInSuccess(token: String) {
        _successDorteDorSignIn.postValue(Event(token))
    }

    /**
     * Returns null when no flag matches or the number is null or blank, and handleDortedorFields
     * reports that as an invalid QR. Example: with isContainsSmsBusOrOnayKz set, qrType "SMS_BUS"
     * and qrNumber "12" give keys qrType, qrNumber and qrFields, where qrFields is the fields JSON
     * as text. With only isContainsTolemPayment set, qrCodeQ is also added from qrCodeField.
     */
    fun buildQrParams(qrType: String, qrNumber: String?, fields: JSONObject): HashMap<String, String>? {
        val stringFields: HashMap<String, String> = HashMap()
        when {
            isContainsSmsBusOrOnayKz && !qrNumber.isNullOrBlank() -> {
                stringFields["qrType"] = qrType
                stringFields["qrNumber"] = qrNumber
                stringFields["qrFields"] = fields.toString()
                return stringFields
            }
            isContainsTolemPayment && !qrNumber.isNullOrBlank() -> {
                // qrCodeField starts as "", so this cast succeeds even when handleQrCode never
                // stored a code.
                val qrCodeQ = qrCodeField.get() as String

                stringFields["qrType"] = qrType
                stringFields["qrNumber"] = qrNumber
                stringFields["qrCodeQ"] = qrCodeQ
                stringFields["qrFields"] = fields.toString()
                return stringFields
            }
            isContaionsInnoforce && !qrNumber.isNullOrBlank() -> {
                stringFields["qrType"] = qrType
                stringFields["qrNumber"] = qrNumber
                // For INNOFORCE the code comes from the server fields; if "qrCode" is absent,
                // JSONObject.get throws JSONException, which handleDortedorFields turns into an
                // invalid-QR error.
                stringFields["qrCodeQ"] = fields["qrCode"].toString()
                stringFields["qrFields"] = fields.toString()
                return stringFields
            }
            else -> return null
        }
    }

    /**
     * Parses a body shaped like {"channel": ..., "fields": {...}}, where the channel picks which
     * field holds the number; for example, "TOLEM" reads payRouteNumber. A null body, a missing
     * key or a null number all end in INVALID_SMSBUS_QR. Otherwise the map from buildQrParams goes
     * to successQRDorteDor.
     */
    fun handleDortedorFields(data: ResponseBody?) {
        try {
            if (data != null) {
                // data.string() consumes the response body, so a given body can be parsed here
                // only once.
                val fieldsWrapper = JSONObject(data.string())
                val fields = fieldsWrapper.getJSONObject("fields")
                val qrType = fieldsWrapper.getString("channel")
                // An unknown channel yields null, which makes buildQrParams return null.
                val qrNumber: String? = when (qrType) {
                    "ONAY" -> fields.get("terminalId") as String
                    "INNOFORCE" -> fields.get("transportNumber") as String
                    "TOLEM" -> fields.get("payRouteNumber") as String
                    "SMS_BUS" -> fields.get("num") as String
                    else -> null
                }
                // check if qr type is valid, elsewhere error
                // qr is invalid when we don't have specific numbers
                val stringFields = buildQrParams(
                        qrType,
                        qrNumber,
                        fields)
                if (stringFields == null) {
                    val invalidQrErrorAction: () -> Unit = {
                        _onErrorWithType.postValue(Event(ErrorType.INVALID_SMSBUS_QR))
                    }
                    invalidQrErrorAction()
                    return
                } else {
                    _successQRDorteDor.postValue(Event(stringFields))
                }
            } else {
                _onErrorWithType.postValue(Event(ErrorType.INVALID_SMSBUS_QR))
            }
        } catch (e: JSONException) {
            // Covers a malformed body as well as a missing "fields", "channel" or channel number
            // key, since getJSONObject, getString and get throw JSONException for absent keys.
            _onErrorWithType.postValue(Event(ErrorType.INVALID_SMSBUS_QR))
        }
    }

    /**
     * Handle errors from backend
     * @param ex exception
     */
    fun handleError(ex: Exception?) {
        // Checks run in priority order: the INVALID_QR code first, then any user message, then a
        // generic error. Example: exceptionCode "INVALID_QR" with a null userMessage posts a
        // dialog map with type INVALID_SMSBUS_QR and message "". A null exception or any other
        // exception type gives GENERIC_ERROR.
        if (ex is DorteDorApiException) {
            when {
                ex.error?.exceptionCode == "INVALID_QR" -> {
                    val errorDialogData = HashMap<String, Any>()

                    errorDialogData["type"] = ErrorType.INVALID_SMSBUS_QR
                    errorDialogData["message"] = ex.error.userMessage ?: ""
                    _errorDialogHandler.postValue(Event(errorDialogData))
                }
                ex.error?.userMessage != null -> {

                    val userMessage = ex.error.userMessage!!
                    _simpleErrorHandler.postValue(Event(userMessage))
                }
                else -> {
                    val errorType = ErrorType.GENERIC_ERROR
                    _onErrorWithType.postValue(Event(errorType))
                }
            }
        } else {
            val errorType = ErrorType.GENERIC_ERROR
            _onErrorWithType.postValue(Event(errorType))
        }
    }

     /**
      * Only the sim2sim branch calls the network here; the other branches hand the code to
      * qrCodeInput for the repository. If no flag is set, the code is ignored.
      */
     fun handleQrCode(qrCode: String) {
        if (isSim2SimQr) {
            showProgress()
            // LoginManager and HeadersHolder hold SDK-wide state, so the login and headers set
            // here apply to the getFieldsForPayment call below. The Authorization value is
            // whatever preferences.dorteDorToken holds at this moment.
            LoginManager.setLogin(preferences.phoneNumber)

            val headers = HashMap<String, String>()
            headers["partner-login"] = "partner_c"
            headers["Authorization"] = preferences.dorteDorToken

            HeadersHolder.addHeaders(headers)

            val call = RestClient.getClientRestClient().getFieldsForPayment(qrCode)
            // Results arrive asynchronously, and both callbacks hide progress before posting any
            // event. Each failure is also reported through sendQRStatistic with an "ERROR" status
            // and the message.
            call.enqueue(object : Callback<FieldsArray> {
                override fun onFailure(call: Call<FieldsArray>, t: Throwable) {
                    hideProgress()
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                    sendQRStatistic(null, "ERROR", null, "checkFieldsForPayment: ${t.message}")
                }

                override fun onResponse(call: Call<FieldsArray>, response: Response<FieldsArray>) {
                    hideProgress()
                    if (response.isSuccessful && response.body() != null) {
                        handleFenvarioFields(response.body()!!)
                    } else if (response.errorBody() != null) {
                        try {
                            var errorMessage: String
                            // A 401 error body is parsed as a single error object; other codes are
                            // parsed as an array, and the first element's message is used. An
                            // empty array or an unparsable body throws and lands in the catch
                            // below as GENERIC_ERROR. errorBody().string() can be read once, so
                            // each branch reads it a single time.
                            if (response.code() == 401) {
                                errorMessage = "${Gson().fromJson(response.errorBody()?.string(), FenvarioErrorResponse::class.java).message}"
                                _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                            } else {
                                errorMessage = "${Gson().fromJson(response.errorBody()?.string(), Array<FenvarioErrorResponse>::class.java).toList()[0].message}"
                                when {
                                    // Only the exact text "Невалидный QR" maps to an error type;
                                    // any other server message is shown as it is.
                                    errorMessage == "Невалидный QR" && isSim2SimQr -> _onErrorWithType.postValue(Event(ErrorType.INVALID_SIM2SIM_QR))
                                    errorMessage == "Невалидный QR" && isTransportQr -> _onErrorWithType.postValue(Event(ErrorType.INVALID_SMSBUS_QR))
                                    else -> _simpleErrorHandler.postValue(Event(errorMessage))
                                }
                            }
                            sendQRStatistic(null, "ERROR", null, "checkFieldsForPayment: $errorMessage")
                        } catch (e: Exception) {
                            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                            sendQRStatistic(null, "ERROR", null, "checkFieldsForPayment: ${e.message}")
                        }
                    }
                }
            })
        } else if (isContainsTolemPayment) {
            // Stored before posting so buildQrParams can later add it as qrCodeQ.
            qrCodeField.set(qrCode)
            qrCodeInput.postValue(Event(qrCode))
        } else if (isTransportQr) {
            qrCodeInput.postValue(Event(qrCode))
        } else if (isContaionsInnoforce) {
            Timber.d("INNOFORCE get $qrCode")
            qrCodeInput.postValue(Event(qrCode))
        }
    }

    /**
     * For sim2sim, picks the first "account" field whose title is accountTitle and whose value is
     * non-null. A missing field, or a blank value such as "  ", posts INVALID_SIM2SIM_QR. Other QR
     * kinds get the whole FieldsArray.
     */
    fun handleFenvarioFields(fields: FieldsArray) {
        if (isSim2SimQr) {
            val field = fields.fields.firstOrNull { it.name == "account" && it.title == accountTitle && it.value != null }

            val phoneNumber = field?.let {
                it.value ?: ""
            } ?: ""

            when {
                phoneNumber.isBlank() -> _onErrorWithType.postValue(Event(ErrorType.INVALID_SIM2SIM_QR))
                else -> {
                    _successQRPhoneNumber.postValue(Event(phoneNumber))
                }
            }
        } else {
            _successQRFields.postValue(Event(fields))
        }
    }

    /**
     * Does nothing unless isSim2SimQr is set. It assigns with .value, so it must be called on the
     * main thread.
     */
    fun init() {
        if (isSim2SimQr) {
            _showAdditionalInfo.value = true

            // Reset the token before signing in with phone number and auth token.
            preferences.dorteDorToken = ""

            // Example: versionName "5.1.0" gives clientType "mb_android_5.1.0".
            val clientType = "mb_android_${packageInfoService.versionName}"

            // request body for sign in
            val userCredentialsDTO = SignInRequestBody(preferences.phoneNumber,
                    preferences.authToken)

            // Progress shows on subscribe and hides on success or error, and results are delivered
            // on the main thread. A Throwable that is not an Exception reaches handleError as null
            // and becomes GENERIC_ERROR.
            mDisposable.add(DorteDorAPI.Factory.create(this.environmentPreferences).signin(preferences.appLanguage, clientType, userCredentialsDTO)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showProgress() }
                    .doOnTerminate { hideProgress() }
                    .subscribe({
                        val body = it.body()
                        // The status is compared after uppercase(Locale.ROOT), so "success" also
                        // passes. A failed HTTP response, a null body or any other status posts
                        // GENERIC_ERROR. On success, handleSignInSuccess posts the token to
                        // successDorteDorSignIn.
                        if (it.isSuccessful && body != null && body.status.uppercase(Locale.ROOT) == "SUCCESS") handleSignInSuccess(body.token)
                        else _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                    }, { handleError(it as? Exception) }))
        }
    }

    fun onHowItWorksClick() {
        _goToHowItWorksPage.postValue(Event(Unit))
    }

    /**
     * Clearing disposes the sign-in subscription so its callbacks do not run after the view model
     * is gone; the enqueued SDK call is not cancelled here.
     */
    override fun onCleared() {
        mDisposable.clear()
        super.onCleared()
    }

}
