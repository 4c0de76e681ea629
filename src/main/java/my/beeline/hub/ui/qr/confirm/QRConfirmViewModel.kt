/*
 * Confirms a QR payment: payQR parses the JSON fields stored on qrPayModel, sends a balance
 * payment through the SDK's RestClient, and reports the result as one-shot Event values in
 * LiveData. qrPayModel must be assigned before payQR or handlePayQRSuccess is called. A success
 * builds a new QrPayModel carrying the server's operation id and the response date. Errors post
 * either a message or an ErrorType. Each callback path clears the loading flag and records an
 * outcome with sendQRStatistic.
 */
package my.beeline.hub.ui.qr.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kz.fenvario.qr_pay_sdk.RestClient
import kz.fenvario.qr_pay_sdk.models.payment.FieldsMap
import kz.fenvario.qr_pay_sdk.models.payment.PayByBalance
import kz.fenvario.qr_pay_sdk.models.payment.PayResponse
import my.beeline.hub.data.models.ResponseError
import my.beeline.hub.data.models.beeline_pay.qr.QrPayModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QRConfirmViewModel constructor(
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    /**
     * These getters are read on access, so they may refer to the backing fields declared below
     * them.
     */
    val errorHadler: LiveData<Event<String>> get() = errorMessage
    val onErrorWithType: LiveData<Event<ErrorType>> get() = errorType

    val successPayQR: LiveData<Event<QrPayModel>> get() = successPayQr
    val isLoading: LiveData<Boolean> get() = loading

    private val errorMessage = MutableLiveData<Event<String>>()
    private val errorType = MutableLiveData<Event<ErrorType>>()
    private val successPayQr = MutableLiveData<Event<QrPayModel>>()
    private val loading = MutableLiveData<Boolean>()

    lateinit var api: DorteDorAPI
    var mDisposable = CompositeDisposable()

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var qrPayModel: QrPayModel

    // Reformats a Date's default toString() output; falls back to the current time on failure.
    fun formatDate(date: Date?): String {
        val parser: DateFormat =
            SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
        val formatter: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)
        return try {
            // Parses Date.toString() output, which matches the parser pattern. A null date becomes
            // the text "null", which fails to parse and falls to the catch, giving the current
            // time as "dd.MM.yyyy HH:mm".
            val result = parser.parse(date.toString())
            formatter.format(result)
        } catch (e: Exception) {
            formatter.format(Date())
        }
    }

    /**
     * Copies only amount and serviceName from qrPayModel and sets status to true. postValue lets
     * this run from the network callback thread.
     */
    fun handlePayQRSuccess(transactionId: String, date: String) {
        val qrModel = QrPayModel().apply {
            this.amount = qrPayModel.amount
            this.serviceName = qrPayModel.serviceName
            this.date = date
            this.transactionId = transactionId
            this.status = true
        }

        successPayQr.postValue(Event(qrModel))
    }

    fun payQR() {
        // Malformed JSON in fields makes Gson throw here, before loading is set or any request is
        // sent.
        val mapFields: FieldsMap = Gson().fromJson(qrPayModel.fields, FieldsMap::class.java)
        val pay = PayByBalance()
        pay.qrCode = qrPayModel.qrCode
        pay.fields = mapFields.fields
        pay.partner = "partner_c"

        // Each branch of both callbacks posts false again, so the indicator does not stay on.
        loading.postValue(true)

        RestClient.getClientRestClient().payByBalance(pay).enqueue(object : Callback<PayResponse> {
            override fun onResponse(call: Call<PayResponse>, response: Response<PayResponse>) {
                // Only the success branch assigns d, so the error statistics below receive a null
                // transaction id.
                var d: String? = null
                loading.postValue(false)
                when {
                    response.isSuccessful && response.body() != null -> {
                        // toString() on a null operation or id yields the text "null", and that
                        // text is still reported as a success.
                        d = response.body()?.operation?.operationId.toString()
                        // getDate returns null when the Date header is missing or unparseable, and
                        // formatDate then uses the current time.
                        handlePayQRSuccess(d, formatDate(response.headers().getDate("Date")))
                        sendQRStatistic(
                            qrPayModel.serviceName,
                            "SUCCESS",
                            mapFields.fields,
                            null,
                            d
                        )
                    }
                    // The server's error message is posted, or an empty string when the body has
                    // none.
                    response.errorBody() != null -> try {
                        var d2 = ""
                        val gsonPretty = Gson()
                        val errorResp: ResponseError? =
                            gsonPretty.fromJson(response.errorBody()?.string(), ResponseError::class.java)
                        errorMessage.postValue(Event(errorResp?.message ?: ""))

                        if (errorResp?.message != null)
                            d2 = errorResp?.message!!
                        sendQRStatistic(
                            qrPayModel.serviceName,
                            "ERROR",
                            mapFields.fields,
                            "payByBalance: $d2",
                            d
                        )
                    } catch (e: Exception) {
                        // Reading or parsing the error body failed. An empty message is posted and
                        // two ERROR statistics are sent: one with the exception text, one without.
                        errorMessage.postValue(Event(""))
                        sendQRStatistic(
                            qrPayModel.serviceName,
                            "ERROR",
                            mapFields.fields,
                            "payByBalance: ${e.message}"
                        )
                        sendQRStatistic(qrPayModel.serviceName, "ERROR", mapFields.fields, null, d)
                    }
                    else -> {
                        // Reached for a non-successful response without an error body, or a
                        // successful one with a null body.
                        errorMessage.postValue(Event(""))
                        sendQRStatistic(
                            qrPayModel.serviceName,
                            "ERROR",
                            mapFields.fields,
                            "payByBalance: ${response.message()}",
                            d
                        )
                    }
                }
            }

            override fun onFailure(call: Call<PayResponse>, t: Throwable) {
                loading.postValue(false)
                // Transport failures post a GENERIC_ERROR type instead of a message string.
                errorType.postValue(
                    Event(ErrorType.GENERIC_ERROR)
                )
                sendQRStatistic(qrPayModel.serviceName, "ERROR", mapFields.fields, "payByBalance: ${t.message}")
            }
        })
    }
}
