/*
 * Bridges a bottom sheet to Google Pay. onNotificationClick captures the sheet's activity and
 * registers a result launcher. loadNotifications asks the payments client whether the device can
 * pay. onSearchQuery requests payment data for a price and passes the finished task to that
 * launcher. Each request is built as a DTO and turned into JSON with Gson before the Google Pay
 * request classes parse it. Results return through ResultAdapter to stateHandler, and
 * onStateChanged drops the activity and handler once the lifecycle reaches DESTROYED.
 */
package app.data.holder

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import tracking.AnalyticsTracker
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.callback.ResultCallback
import app.di.modules.LambdaDispatcher
import app.partners.paymentstatus.PartnerPaymentOrderBottomSheet
import app.ui.actions.ResultHandler
import messenger2.MessengerViewModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.google.gson.Gson
import java.lang.ref.WeakReference
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.FunctionAdapter

class GooglePayManager(
    val context: Context,
    val gson: Gson,
    configHolder: ConfigHolder,
    val settings: AnalyticsTracker,
    val errorReporter: ResultCallback
) : MessengerViewModel {
    /**
     * Set only in onNotificationClick and launched in onSearchQuery, so that call must come first
     * or the lateinit access throws.
     */
    lateinit var googlePayLauncher: ActivityResultLauncher<Task<PaymentData>>
    var resultCallback: ResultHandler? = null
    val paymentsClient: Lazy<*> = lazy(ActionThunk(0, this))
    /**
     * Weak, so this Koin singleton does not keep a finished activity alive. It starts empty, and
     * until it is set onSearchQuery returns without doing anything.
     */
    var activityRef: WeakReference<Activity?> = WeakReference(null)
    val stateHandler: LambdaDispatcher = LambdaDispatcher(1, this)

    override fun onNotificationClick(sheet: PartnerPaymentOrderBottomSheet, handler: ResultHandler) {
        activityRef = WeakReference<Activity?>(sheet.requireActivity())
        resultCallback = handler

        // Registers on the sheet itself, so the callback follows the sheet's lifecycle. Each call
        // replaces the previous launcher.
        googlePayLauncher = sheet.registerForActivityResult(
            TaskResultContracts.GetPaymentDataResult(),
            ResultAdapter(stateHandler)
        )
    }

    /**
     * Suspends until the isReadyToPay task completes. PaymentCallbacks then resumes with the
     * boolean result, or with false when the result is null or an ApiException was reported
     * through errorReporter.
     */
    override suspend fun loadNotifications(): Any = suspendCoroutine<Boolean> { continuation ->
        val parameters = PaymentMethodsParameters(
            allowedCardNetworks = listOf("MASTERCARD", "VISA"),
            allowedAuthMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
        )
        val allowedPaymentMethod = ReadyRequestAllowedPaymentMethods(parameters = parameters)
        val readyToPayRequest = ReadyToPayRequestDto(allowedPaymentMethods = listOf(allowedPaymentMethod))
        val isReadyToPayRequestJson = gson.toJsonTree(readyToPayRequest).toString()
        val client = paymentsClient.value as PaymentsClient
        val task = client.isReadyToPay(IsReadyToPayRequest.fromJson(isReadyToPayRequestJson))
        task.addOnCompleteListener(PaymentCallbacks(continuation, this))
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Checks targetState, so it reacts to the ON_DESTROY event. After that, onSearchQuery
        // returns early because the weak reference is empty.
        if (event.targetState == Lifecycle.State.DESTROYED) {
            activityRef.clear()
            resultCallback = null
        }
    }

    override fun onSearchQuery(price: String) {
        val activity = activityRef.get() ?: return

        val parameters = PaymentMethodsParameters(
            allowedCardNetworks = listOf("MASTERCARD", "VISA"),
            allowedAuthMethods = listOf( "PAN_ONLY", "CRYPTOGRAM_3DS"),
        )
        val tokenizationParameters = mapOf(
            "gateway" to "akuratecolab",
            "gatewayMerchantId" to "GATEWAY_MERCHANT_ID"
        )

        val tokenizationSpecification = TokenizationSpecification(parameters = tokenizationParameters)
        val allowedPaymentMethod = PaymentRequestPaymentMethods(parameters = parameters, tokenizationSpecification = tokenizationSpecification)
        val allowedPaymentMethods = listOf(allowedPaymentMethod)

        // The price string goes into the request as is, with no parsing or checking.
        val transactionInfo = TransactionInfo(price)

        val paymentDataRequest = PaymentDataRequestDto(allowedPaymentMethods, transactionInfo)
        val paymentDataRequestJson = gson.toJsonTree(paymentDataRequest).toString()
        val client = paymentsClient.value as PaymentsClient
        val task = client.loadPaymentData(PaymentDataRequest.fromJson(paymentDataRequestJson))
        // The completed task goes to the launcher; the listener is tied to the activity's
        // lifecycle, so it is dropped when the activity stops.
        task.addOnCompleteListener(activity) { googlePayLauncher.launch(it) }
    }

    /**
     * Wraps the dispatcher as an ActivityResultCallback. Equality and hash delegate to the wrapped
     * function, so two adapters around the same stateHandler compare equal.
     */
    class ResultAdapter<O>(val function: LambdaDispatcher) :
        ActivityResultCallback<O>, FunctionAdapter {

        override fun onActivityResult(p0: O) {
            function.invoke(p0)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is ActivityResultCallback<*> || other !is FunctionAdapter) {
                return false
            }
            return getFunctionDelegate() == other.functionDelegate
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
}
