/*
 * Serves three unrelated callbacks from the same three constructor values, whose meaning depends
 * on which interface method runs. As a Retrofit callback for the field check of a QR payment,
 * owner is the payment view model, argument the QR code and extra the amount. A successful
 * response either starts a pay-by-balance request or posts a purchase model, and every failure
 * posts an error event and sends an ERROR statistic. As a Provider it builds a QrPayHandler, and
 * as a Play services task listener it clears a pending phone number and cancels its scheduled job.
 */
package app.callbacks5

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import org.koin.core.instance.InstanceFactory
import javax.inject.Provider
import java.util.concurrent.ScheduledFuture
import kz.fenvario.qr_pay_sdk.RestClient
import kz.fenvario.qr_pay_sdk.models.payment.FieldsMap
import kz.fenvario.qr_pay_sdk.models.payment.PayByBalance
import my.beeline.hub.data.models.ResponseError
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import app.payment2.PaymentApi
import app.messenger.QrPayModule
import app.qrpay.QrPayHandler
import qrpay.ValidationRepository
import registration.SCRegisterDataConfirmationViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared callback holding three captured values; each interface method interprets them for its own use.
 */
class PaymentCallback(val owner: Any?, val argument: Any?, val extra: Any?) : Callback<FieldsMap>, Provider<QrPayHandler>, OnCompleteListener<Any?> {

    /**
     * Retrofit calls this when no HTTP response was obtained, so the exception message is the only
     * detail logged.
     */
    override fun onFailure(call: Call<FieldsMap>, t: Throwable) {
        owner as PaymentViewModel2
        owner.hideProgress()
        owner.validationResult.postValue(Event(TransferResult.GENERIC_ERROR))
        owner.sendQRStatistic(owner.currentInput, "ERROR", null, "checkFieldsForPayment: ${t.message}", null)
    }

    override fun onResponse(call: Call<FieldsMap>, response: Response<FieldsMap>) {
        owner as PaymentViewModel2
        owner.hideProgress()
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body != null) {
                val fieldsMap = body as FieldsMap
                val fields = fieldsMap.fields
                val amount = extra as String
                val qrCode = argument as String
                // When owner.processing is set, the QR payment is paid from balance right away.
                // Otherwise the QR code, the whole FieldsMap as JSON, the service name and the
                // amount are posted to qrOutput.
                if (owner.processing) {
                    val payByBalanceData = PayByBalance()
                    payByBalanceData.setQrCode(qrCode)
                    // fields!! throws if the response map has no fields.
                    payByBalanceData.setFields(fields!!)
                    payByBalanceData.setPartner("partner_c")
                    owner.stateEvents.postValue(PaymentViewModel2.PaymentState.FlagState(true))
                    val restClient = RestClient.getClientRestClient()
                    // The follow-up request runs asynchronously, and PayByBalanceCallback receives
                    // owner, amount and fields to handle its result.
                    restClient.payByBalance(payByBalanceData).enqueue(PayByBalanceCallback(owner, amount, fields))
                    return
                }
                val purchase = QrPayModel()
                purchase.qrCode = qrCode
                purchase.fields = Gson().toJson(fieldsMap)
                purchase.serviceName = owner.currentInput
                purchase.amount = amount
                owner.qrOutput.postValue(Event(purchase))
                return
            }
        }
        // Reached for non-2xx responses and for a 2xx response with no body. In the second case
        // Retrofit gives no error body, so it ends in the empty body branch.
        val errorBody = response.errorBody()
        if (errorBody != null) {
            // Unreadable or non-ResponseError JSON in the error body lands in the catch and is
            // reported as a generic error instead of a message.
            try {
                val apiError = Gson().fromJson(errorBody.string(), ResponseError::class.java) as ResponseError?
                owner.stringResult.postValue(Event(apiError?.message ?: ""))
                val message = "checkFieldsForPayment: ${apiError?.message ?: ""}"
                owner.sendQRStatistic(owner.currentInput, "ERROR", null, message, null)
            } catch (exception: Exception) {
                owner.validationResult.postValue(Event(TransferResult.GENERIC_ERROR))
                owner.sendQRStatistic(owner.currentInput, "ERROR", null, "checkFieldsForPayment: ${exception.message}", null)
            }
        } else {
            owner.validationResult.postValue(Event(TransferResult.GENERIC_ERROR))
            owner.sendQRStatistic(owner.currentInput, "ERROR", null, "checkFieldsForPayment: empty body", null)
        }
    }

    /**
     * Each get builds a new QrPayHandler, taking the API and the validation repository from their
     * sources at the moment of the call.
     */
    override fun get(): QrPayHandler {
        val context = (owner as QrPayModule).context as Context
        val api = (argument as Provider<*>).get() as PaymentApi
        val validationRepository = (extra as InstanceFactory<*>).get() as ValidationRepository
        return QrPayHandler(context, api, validationRepository)
    }

    override fun onComplete(task: Task<Any?>) {
        owner as SCRegisterDataConfirmationViewModel
        val phoneNumber = argument as String
        val job = extra as ScheduledFuture<*>
        // Runs whether the task succeeded or failed. The removal happens under the lock on
        // owner.pending. cancel(false) stops the scheduled job from starting but does not
        // interrupt it if it is already running.
        synchronized(owner.pending) {
            owner.pending.remove(phoneNumber)
        }
        job.cancel(false)
    }
}
