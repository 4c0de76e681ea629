/*
 * Serves several unrelated callback roles in one class, each method casting the single target to
 * the type it expects, so an instance works only for the roles its target fits. As a WebView
 * provider factory it forwards each request to the target and passes the result, with the matching
 * boundary interface class, through a_2.a. As a Retrofit callback it turns the fields check for a
 * QR payment into QrPaymentViewModel events, and as a SingleObserver it computes commission and
 * totals on ViewModelState. kind changes only toString, and the no-argument constructor uses kind
 * 1 with a new Be.b_2 target.
 */
package app.qrpay

import Ae.e_2

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


import android.webkit.WebView

import my.beeline.hub.utils.Event
import app.phone.TransferResult
import app.common.roundAmount

import app.logging.logError

import app.bridge.QrPaymentViewModel

import app.callbacks2.UtilityHelpers

import app.invoice.ViewModelState

import com.google.gson.Gson

import e5.Q_2

import kz.fenvario.qr_pay_sdk.models.payment.FieldsArray

import mI.a_2

import my.beeline.hub.data.models.velviVia.qr.FenvarioErrorResponse

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

class QrPayHandler(
    val kind: Int,
    val target: Any
) : Callback<FieldsArray>, Q_2, SingleObserver<Response<Double>>, Ea.c_2<com.google.android.play.core.appupdate.f_2> {

    constructor() : this(1, Be.b_2())

    override fun a(d: Disposable) {}

    override fun b() {}

    override fun c(): Array<String> = (this.target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        val boundary = a_2.a(WebViewProviderBoundaryInterface::class.java, (this.target as WebViewProviderFactoryBoundaryInterface).createWebView(webView))
        return boundary
    }

    // Only a full match counts; a mere prefix match is rejected.
    fun matchesPattern(sequence: CharSequence, descriptor: e_2): Boolean {
        // An empty pattern returns false at once, without building a matcher; otherwise the
        // matcher is built from what target's a returns for the pattern. For pattern \d+ and input
        // 12a, lookingAt succeeds but matches fails, so the result is false.
        val pattern = descriptor.b
        if (pattern.length != 0) {
            val matcher = (this.target as Be.b_2).a(pattern).matcher(sequence)
            if (matcher.lookingAt()) {
                val isMatch = matcher.matches()
                return isMatch
            }
        }
        return false
    }

    override fun e(responseBody: Response<Double>) {
        // Any non-null c skips the calculation and only posts commissionError true.
        val errorBody = responseBody.c
        val viewModel = this.target as ViewModelState
        if (errorBody == null) {
            val amountInput = viewModel.amountInput
            if (amountInput != null) {
                val commissionValue = responseBody.b
                if (commissionValue != null) {
                    val doubleValue = commissionValue.toDouble()
                    if (amountInput.length != 0) {
                        // commission is stored before the total is summed, so the total uses the
                        // fresh value. With input 100 and b 2.5, and rounding that leaves them as
                        // they are, amount is 100, total is 102.5 and the posted text is 2.5.
                        viewModel.commission = roundAmount(doubleValue)
                        val amount = roundAmount(amountInput.toDouble())
                        viewModel.amount = amount
                        val commission = viewModel.commission
                        viewModel.totalAmount = amount + commission
                        viewModel.commissionResult.postValue(Event(commission.toString()))
                        viewModel.commissionError.postValue(false)
                    }
                }
            }
            return
        }
        viewModel.commissionError.postValue(true)
    }

    override fun getProxyController(): ProxyControllerBoundaryInterface {
        val boundary = a_2.a(ProxyControllerBoundaryInterface::class.java, (this.target as WebViewProviderFactoryBoundaryInterface).getProxyController())
        return boundary
    }

    override fun getServiceWorkerController(): ServiceWorkerControllerBoundaryInterface {
        val boundary = a_2.a(ServiceWorkerControllerBoundaryInterface::class.java, (this.target as WebViewProviderFactoryBoundaryInterface).getServiceWorkerController())
        return boundary
    }

    override fun getStatics(): StaticsBoundaryInterface {
        val boundary = a_2.a(StaticsBoundaryInterface::class.java, (this.target as WebViewProviderFactoryBoundaryInterface).getStatics())
        return boundary
    }

    override fun getTracingController(): TracingControllerBoundaryInterface {
        return a_2.a(TracingControllerBoundaryInterface::class.java, (this.target as WebViewProviderFactoryBoundaryInterface).getTracingController())
    }

    override fun zza(): com.google.android.play.core.appupdate.f_2 {
        // A null from the target's zza is not returned; it becomes a NullPointerException with the
        // shown message.
        val provided = (this.target as Ea.c_2<*>).zza() as com.google.android.play.core.appupdate.f_2?
        if (provided != null) {
            return provided
        }
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val boundary = a_2.a(WebkitToCompatConverterBoundaryInterface::class.java, (this.target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter())
        return boundary
    }

    override fun onError(e: Throwable) {
        val viewModel = this.target as ViewModelState
        // Every error marks the commission as failed and also posts a generic error event after
        // handleError runs.
        viewModel.handleError()
        viewModel.commissionError.postValue(true)
        viewModel.errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
    }

    override fun onFailure(call: Call<FieldsArray>, e: Throwable?) {
        val viewModel = this.target as QrPaymentViewModel
        viewModel.hideProgress()
        viewModel.statusResult.postValue(Event(TransferResult.GENERIC_ERROR))
        viewModel.logError(null, null, "checkFieldsForPayment: ${e?.message}")
    }

    override fun onResponse(call: Call<FieldsArray>, response: Response<FieldsArray>) {
        val viewModel = this.target as QrPaymentViewModel
        // Progress is hidden before any branch, so every outcome clears it, including one that
        // posts nothing.
        viewModel.hideProgress()
        val httpResponse = response.a
        val isSuccessful = httpResponse.b()
        val statusResult = viewModel.statusResult
        if (isSuccessful) {
            val fieldsArray = response.b
            if (fieldsArray != null) {
                val fieldsArrayResponse = fieldsArray as FieldsArray
                // Only isSim2Sim equal to true takes this branch; false or null send the whole
                // FieldsArray to fieldsResult.
                if (viewModel.isSim2Sim == true) {
                    var account = ""
                    for (field in fieldsArrayResponse.getFields().iterator()) {
                        // The first field named account whose title equals accountTitle and whose
                        // value is non-null wins. If none matches, or its value is blank,
                        // INVALID_SIM2SIM_QR is posted and nothing else.
                        if (field.getName() == "account" && field.getTitle() == viewModel.accountTitle
                            && field.getValue() != null) {
                            account = field.getValue()
                            break
                        }
                    }
                    if (account.isBlank()) {
                        statusResult.postValue(Event(TransferResult.INVALID_SIM2SIM_QR))
                        return
                    }
                    UtilityHelpers.postWrappedValue(account, viewModel.errorResult)
                } else {
                    viewModel.fieldsResult.postValue(Event(fieldsArrayResponse))
                }
                return
            }
        }
        // Reached when response.a.b() is false or the body is null. With a null c nothing is
        // reported beyond the hidden progress.
        val errorRes = response.c
        if (errorRes != null) {
            try {
                val errMsg: String

                // A 401 error body is parsed as a single FenvarioErrorResponse and always reported
                // as a generic error. Other codes are parsed as an array, and only its first
                // message is used.
                if (httpResponse.d == 401) {
                    val err = Gson().b(FenvarioErrorResponse::class.java, errorRes.string())
                    errMsg = err.getMessage().toString()
                    statusResult.postValue(Event(TransferResult.GENERIC_ERROR))
                } else {
                    val err = Gson().b(Array<FenvarioErrorResponse>::class.java, errorRes.string())
                    errMsg = err.toList().get(0).getMessage().toString()
                    // The exact message text is compared, and isSim2Sim is checked before
                    // isSmsBus, so a flow with both set gets INVALID_SIM2SIM_QR. Any other message
                    // is posted as it stands to qrCodeResult.
                    if (errMsg == "Невалидный QR" && viewModel.isSim2Sim == true) {
                        statusResult.postValue(Event(TransferResult.INVALID_SIM2SIM_QR))
                    } else if (errMsg == "Невалидный QR" && viewModel.isSmsBus == true) {
                        statusResult.postValue(Event(TransferResult.INVALID_SMSBUS_QR))
                    } else {
                        viewModel.qrCodeResult.postValue(Event(errMsg))
                    }
                }
                viewModel.logError(null, null, "checkFieldsForPayment: $errMsg")
            } catch (ex: Exception) {
                statusResult.postValue(Event(TransferResult.GENERIC_ERROR))
                viewModel.logError(null, null, "checkFieldsForPayment: ${ex.message}")
            }
        }
    }

    // Kind 4 holds a text that is shown wrapped in angle brackets.
    override fun toString(): String {
        when (this.kind) {
            4 -> return "<" + (this.target as String) + '>'
        }
        return super.toString()
    }
}
