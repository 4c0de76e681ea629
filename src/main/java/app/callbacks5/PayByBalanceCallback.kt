/*
 * Handles the result of a pay-by-balance request. It clears the progress flag, turns a good body
 * into a receipt model posted to qrResult, and turns errors into an error event or message text.
 * It reports the outcome through sendQRStatistic with the request params. Transport failures go to
 * onFailure. HTTP responses go to onResponse, which collects status, operation id and error text
 * and sends them in one statistics call at the end.
 */
package app.callbacks5

import my.beeline.hub.utils.Event
import app.phone.TransferResult
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kz.fenvario.qr_pay_sdk.models.payment.PayResponse
import my.beeline.hub.data.models.ResponseError
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for pay by balance API call
 */
internal class PayByBalanceCallback(
    private val viewModel: PaymentViewModel2,
    private val amount: String,
    private val params: Map<String, Any?>
) : Callback<PayResponse> {

    /**
     * On a network or conversion failure the user sees the generic transfer error, and statistics
     * get the exception message with no transaction id.
     */
    override fun onFailure(call: Call<PayResponse>, e: Throwable) {
        viewModel.stateEvents.postValue(PaymentViewModel2.PaymentState.FlagState(false))
        viewModel.validationResult.postValue(Event<TransferResult>(content = TransferResult.GENERIC_ERROR))
        viewModel.sendQRStatistic(
            serviceName = viewModel.currentInput,
            status = "ERROR",
            fields = params,
            error = "payByBalance: " + e.message,
            transactionId = null
        )
    }

    override fun onResponse(call: Call<PayResponse>, response: Response<PayResponse>) {
         // Posted first so the progress indicator is cleared on every branch, including the early
         // return after a parse failure.
         viewModel.stateEvents.postValue(PaymentViewModel2.PaymentState.FlagState(false))

        // These defaults assume failure; only the success branch sets operationId and switches
        // status to SUCCESS.
        var status = "ERROR"
        var operationId: String? = null
        var errorMessageDetails: String? = null

        val rawResponse = response.raw()
        val body = response.body()

        // Success needs both a 2xx HTTP code and a non-null parsed body; a 2xx response with no
        // body falls to the error branch.
        if (rawResponse.isSuccessful && null != body) {
             val posOperationId = (body.operation?.operationId).toString()
             operationId = posOperationId

            // Reformat the response "Date" header for display, falling back to the current time
            val date2 = rawResponse.headers.getDate("Date")
            val sdf2 = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
            val format2 = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)

            val formattedDate = try {
                // getDate returns a Date whose toString matches the sdf2 pattern, so it parses
                // back and is reformatted as day.month.year hours:minutes; a missing header prints
                // as "null", parse throws, and the catch branch is used.
                format2.format(sdf2.parse(date2.toString()))
            } catch (ex: Exception) {
                format2.format(Date())
            }

            val model = QrPayModel().apply {
                date = formattedDate
                amount = this@PayByBalanceCallback.amount
                serviceName = viewModel.currentInput
                transactionId = posOperationId
                this.status = true
                // isTransport takes the view model's processing flag as it is when the response
                // arrives.
                isTransport = viewModel.processing
            }
            viewModel.qrResult.postValue(Event(content = model))
            status = "SUCCESS"

        } else {
             val dataEvents = viewModel.stringResult

             response.errorBody()?.let { errorBody ->
                 try {
                     // The error body is read once and parsed as ResponseError; its message is
                     // shown through stringResult and kept for statistics, and an empty string is
                     // used when the message is null.
                     val responseError = Gson().fromJson(errorBody.string(), ResponseError::class.java)
                     val errorMessage = responseError?.message
                     dataEvents.postValue(Event(content = errorMessage ?: ""))
                     errorMessageDetails = errorMessage ?: ""
                 } catch (ex: Exception) {
                     dataEvents.postValue(Event(content = ""))
                     // On a parse failure this sends the ERROR event with the parse error and
                     // returns before the closing call.
                     viewModel.sendQRStatistic(
                         serviceName = viewModel.currentInput,
                         status = "ERROR",
                         fields = params,
                         error = "payByBalance: " + ex.message,
                         transactionId = null
                     )
                     return
                 }
             } ?: run {
                 // With no error body the user gets an empty message event, and statistics get the
                 // HTTP status message.
                 dataEvents.postValue(Event(content = ""))
                 errorMessageDetails = rawResponse.message
             }
        }

         // Runs on every onResponse path except an unparsable error body; success text is null
         // when no error detail was captured, including on success.
         viewModel.sendQRStatistic(
              serviceName = viewModel.currentInput,
              status = status,
              fields = params,
              error = errorMessageDetails?.let { "payByBalance: $it" },
              transactionId = operationId
         )
    }
}
