package app.data.holder

import activityresult.ActivityResultListener
import activityresult.ResultLauncher
import tracking.AnalyticsTracker
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.callback.ResultCallback
import app.di.modules.LambdaDispatcher
import app.parcel.ParcelChecks
import app.partners.paymentstatus.PartnerPaymentOrderBottomSheet
import app.ui.actions.ResultHandler
import app.wallet.bridge.DeferredDeepLinkCallback
import messenger2.MessengerViewModel
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.gson.Gson
import gmsapi.ApiCall
import gmsapi.LifecycleFragment
import gmsapi.LifecycleFragmentImpl
import gmsapi.SupportLifecycleFragmentImpl
import gmstasks.CompleteListenerEntry
import gmstasks.MainExecutors
import app.work.executor.TaskExecutor
import gmstasks.TaskOnStopCallback
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.FunctionAdapter
import resultcontracts.TaskResultContract
import walletcalls.ReadyToPayCall
import walletclient.WalletClient
import walletclient.WalletFeatures

/**
 * Runs the Google Pay readiness check and payment sheet, keeping only a weak reference to the
 * activity.
 */
class GooglePayManager(
    val context: Context,
    val gson: Gson,
    configHolder: ConfigHolder,
    val settings: AnalyticsTracker,
    val errorReporter: ResultCallback
) : MessengerViewModel {
    lateinit var googlePayLauncher: ResultLauncher<Task<PaymentData>>
    var resultCallback: ResultHandler? = null
    val paymentsClient: Lazy<*> = lazy(ActionThunk(0, this))
    var activityRef: WeakReference<Activity?> = WeakReference(null)
    val stateHandler: LambdaDispatcher = LambdaDispatcher(1, this)

    override fun onNotificationClick(sheet: PartnerPaymentOrderBottomSheet, handler: ResultHandler) {
        // The launcher has to be registered here, before the sheet starts, because onSearchQuery
        // uses googlePayLauncher, which throws if it was never set.
        activityRef = WeakReference<Activity?>(sheet.requireActivity())
        resultCallback = handler

        googlePayLauncher = sheet.registerForActivityResult(
            TaskResultContract(),
            ResultAdapter(stateHandler)
        )
    }

    /**
     * Suspends until PaymentCallbacks resumes with the readiness result; it resumes with false on
     * API failure.
     */
    override suspend fun loadNotifications(): Any = suspendCoroutine<Boolean> { continuation ->
        val parameters = PaymentMethodsParameters(
            allowedCardNetworks = listOf("MASTERCARD", "VISA"),
            allowedAuthMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
        )
        val allowedPaymentMethod = AllowedPaymentMethod(parameters)
        val readyToPayRequest = ReadyToPayRequest(listOf(allowedPaymentMethod))
        val isReadyToPayRequestJson = gson.j(readyToPayRequest).toString()
        val isReadyToPayRequest = IsReadyToPayRequest()
        // The readiness request is serialized to JSON and set on the request before the call is
        // built.
        ParcelChecks.checkNotNull(isReadyToPayRequestJson, "isReadyToPayRequestJson cannot be null!")
        isReadyToPayRequest.f = isReadyToPayRequestJson
        val client = paymentsClient.value as WalletClient
        val builder = ApiCall.builder()
        builder.methodKey = 23705
        builder.call = ReadyToPayCall(isReadyToPayRequest)
        val task = client.b(0, builder.build())
        task.addCompleteListener(PaymentCallbacks(continuation, this))
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // On destroy the activity and handler are dropped so the manager, a singleton, keeps no
        // reference to a dead screen.
        if (event.targetState == Lifecycle.State.DESTROYED) {
            activityRef.clear()
            resultCallback = null
        }
    }

    override fun onSearchQuery(price: String) {
        // Returns without doing anything if the activity has already been collected or cleared.
        val activity = activityRef.get() ?: return

        val parameters = PaymentMethodsParameters(
            allowedCardNetworks = listOf("MASTERCARD", "VISA"),
            allowedAuthMethods = listOf( "PAN_ONLY", "CRYPTOGRAM_3DS"),
        )
        val tokenizationParameters = mapOf(
            "gateway" to "akuratecolab",
            "gatewayMerchantId" to "GATEWAY_MERCHANT_ID"
        )

        val tokenizationSpecification = TokenizationSpecification(tokenizationParameters)
        val allowedPaymentMethod = PaymentRequestPaymentMethods(parameters = parameters, tokenizationSpecification = tokenizationSpecification)
        val allowedPaymentMethods = listOf(allowedPaymentMethod)

        val transactionInfo = TransactionInfo(price)

        val paymentDataRequest = PaymentDataRequestDto(allowedPaymentMethods, transactionInfo)
        val paymentDataRequestJson = gson.j(paymentDataRequest).toString()
        val request = PaymentDataRequest()
        ParcelChecks.checkNotNull(paymentDataRequestJson, "paymentDataRequestJson cannot be null!")
        request.j = paymentDataRequestJson

        val client = paymentsClient.value as WalletClient
        val builder = ApiCall.builder()
        builder.call = DeferredDeepLinkCallback(request)
        builder.features = arrayOf<Feature>(WalletFeatures.PAYMENT_DATA)
        // Lets the client resolve a missing PAYMENT_DATA feature by itself rather than failing the
        // call.
        builder.autoResolveMissingFeatures = true
        builder.methodKey = 23707
        val task = client.b(1, builder.build())

        // The completed task is handed to the launcher on the main thread
        val launchListener = PaymentTaskLauncher(0, googlePayLauncher)
        val executor: TaskExecutor = MainExecutors.main
        val listenerEntry = CompleteListenerEntry(executor, launchListener)
        // The listener is queued before being tied to the lifecycle; notifyIfComplete at the end
        // delivers a result that came in earlier.
        task.listenerQueue.add(listenerEntry)

        // Binds the listener to the activity lifecycle through a headless fragment
        val lifecycleFragment: LifecycleFragment
        if (activity is FragmentActivity) {
            val fragments = SupportLifecycleFragmentImpl.fragmentsByActivity
            // A fragment cached per activity is reused; otherwise one is looked up by tag or
            // added, then cached weakly.
            val reference: Reference<*>? = fragments[activity] as WeakReference<*>?
            val existing = reference?.get() as SupportLifecycleFragmentImpl?
            if (existing != null) {
                lifecycleFragment = existing
            } else {
                var fragment: SupportLifecycleFragmentImpl?
                try {
                    fragment = activity.supportFragmentManager
                        .findFragmentByTag("SLifecycleFragmentImpl") as SupportLifecycleFragmentImpl?
                } catch (e: ClassCastException) {
                    throw IllegalStateException(
                        "Fragment with tag SLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e
                    )
                }
                // A fragment that is being removed is replaced, because its lifecycle callbacks
                // would stop.
                if (fragment == null || fragment.isRemoving) {
                    fragment = SupportLifecycleFragmentImpl()
                    activity.supportFragmentManager.beginTransaction()
                        .add(fragment, "SLifecycleFragmentImpl")
                        .commitAllowingStateLoss()
                }
                fragments[activity] = WeakReference(fragment)
                lifecycleFragment = fragment
            }
        } else {
            val fragments = LifecycleFragmentImpl.fragmentsByActivity
            val reference: Reference<*>? = fragments[activity] as WeakReference<*>?
            val existing = reference?.get() as LifecycleFragmentImpl?
            if (existing != null) {
                lifecycleFragment = existing
            } else {
                var fragment: LifecycleFragmentImpl?
                try {
                    fragment = activity.fragmentManager
                        .findFragmentByTag("LifecycleFragmentImpl") as LifecycleFragmentImpl?
                } catch (e: ClassCastException) {
                    throw IllegalStateException(
                        "Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl",
                        e
                    )
                }
                if (fragment == null || fragment.isRemoving) {
                    fragment = LifecycleFragmentImpl()
                    activity.fragmentManager.beginTransaction()
                        .add(fragment, "LifecycleFragmentImpl")
                        .commitAllowingStateLoss()
                }
                fragments[activity] = WeakReference(fragment)
                lifecycleFragment = fragment
            }
        }
        // Synchronized on the fragment so two callers cannot each create a separate
        // TaskOnStopCallback.
        val stopCallback = synchronized(lifecycleFragment) {
            (lifecycleFragment.getCallbackOrNull(TaskOnStopCallback::class.java, "TaskOnStopCallback") as TaskOnStopCallback?)
                ?: TaskOnStopCallback(lifecycleFragment)
        }
        stopCallback.addListener(listenerEntry)
        task.notifyIfComplete()
    }

    class ResultAdapter<O>(val function: LambdaDispatcher) :
        ActivityResultListener<O>, FunctionAdapter {

        override fun onResult(p0: O) {
            function.invoke(p0)
        }

        /**
         * Equality goes by the wrapped dispatcher, so two adapters over the same function compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is ActivityResultListener<*> || other !is FunctionAdapter) {
                return false
            }
            return functionDelegate == other.functionDelegate
        }

        override val functionDelegate: Function<*>
            get() = function

        override fun hashCode(): Int = functionDelegate.hashCode()
    }
}
