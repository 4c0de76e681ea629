/*
 * Handles the reply to a pay-by-balance request and reports it to QrConfirmViewModel: loading is
 * cleared first on every path, then a success builds a QrPayModel receipt posted to paymentResult,
 * while an HTTP error or transport failure posts to errorMessage or errorEvent. Every path ends
 * with exactly one logPayment call, SUCCESS or ERROR, carrying the request params given at
 * construction. The view model's qrPayModel must already be set, since each path reads its
 * serviceName.
 */
package app.callbacks

import my.beeline.hub.utils.Event
import app.phone.TransferResult
import com.google.gson.Gson
import my.beeline.hub.data.models.ResponseError
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kz.fenvario.qr_pay_sdk.models.payment.PayResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PayByBalanceCallback(
	private val viewModel: QrConfirmViewModel,
	private val params: Map<String, Any>?,
) : Callback<PayResponse> {

	override fun onResponse(call: Call<PayResponse>, response: Response<PayResponse>) {
		viewModel.loading.postValue(false)
		val raw = response.raw()

		// Success needs both a 2xx status and a non-null body; a 2xx reply with an empty body
		// takes the error branch.
		if (raw.isSuccessful && response.body() != null) {
			val payResponse = response.body() as PayResponse
			// A missing operation gives the text "null" here, because toString is called on the
			// nullable value.
			val operationId =
				payResponse.operation?.operationId.toString()

			// Format the transaction date
			val headerDate = raw.headers.getDate("Date")
			val dateFormat =
				SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
			val outputFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)
			// The server's Date header is parsed from its Date.toString form and rewritten as
			// day.month.year hour:minute; when the header is absent, headerDate is null, its text
			// "null" fails to parse, and the current device time is used instead.
			val formattedDate = try {
				val date = dateFormat.parse(headerDate.toString())
				outputFormat.format(date)
			} catch (e: Exception) {
				outputFormat.format(Date())
			}

			val paymentResult =
				QrPayModel().let { createdModel ->
					createdModel.amount = viewModel.qrPayModel.amount
					createdModel.serviceName = viewModel.qrPayModel.serviceName
					createdModel.date = formattedDate
					createdModel.transactionId = operationId
					createdModel.status = true
					createdModel
				}

			viewModel.paymentResult.postValue(Event(paymentResult))
			viewModel.logPayment(
				service = viewModel.qrPayModel.serviceName,
				status = "SUCCESS",
				parameters = params,
				error = null,
				operationId = operationId,
			)

		} else {
			// The message ends up in the final ERROR log; a parse failure below is logged there
			// and returns before it.
			val message = when (val errorBody = response.errorBody()) {
				null -> {
					// An empty message is still posted so observers get an event, and the log then
					// carries the HTTP status message.
					viewModel.errorMessage.postValue(Event(""))
					raw.message
				}

				else -> {
					try {
						val responseBody =
							Gson().fromJson(
								errorBody.string(),
								ResponseError::class.java
							)
						val errorMessage = responseBody?.message
						viewModel.errorMessage.postValue(Event(errorMessage ?: ""))
						errorMessage ?: ""
					} catch (e: Exception) {
						// Parse failures log here and return, so no second ERROR log is sent.
						viewModel.errorMessage.postValue(Event(""))
						viewModel.logPayment(
							service = viewModel.qrPayModel.serviceName,
							status = "ERROR",
							parameters = params,
							error = "payByBalance: ${e.message}",
							operationId = null,
						)
						return
					}
				}
			}

			viewModel.logPayment(
				service = viewModel.qrPayModel.serviceName,
				status = "ERROR",
				parameters = params,
				error = message?.let { "payByBalance: $it" },
				operationId = null,
			)
		}
	}

	override fun onFailure(call: Call<PayResponse>, e: Throwable) {
		viewModel.loading.postValue(false)
		viewModel.errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
		viewModel.logPayment(
			service = viewModel.qrPayModel.serviceName,
			status = "ERROR",
			parameters = params,
			error = "payByBalance: ${e.message}",
			operationId = null,
		)
	}
}
