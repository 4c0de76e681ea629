/*
 * Waits for one incoming SMS through the Play services SMS Retriever API. It first starts the
 * retriever client and returns Failure if that start fails. Otherwise it registers a broadcast
 * receiver for retrieved-SMS intents and suspends until the receiver resumes with the message text
 * or a failure. The receiver is unregistered either after that resumption or when the coroutine is
 * cancelled.
 */
package my.beeline.hub.sms.gms

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import my.beeline.hub.sms.SmsRetrieverService
import timber.log.Timber

class GmsSmsRetrieverService(
    private val application: Application,
) : SmsRetrieverService {

    override suspend fun retrieveSms(): SmsRetrieverService.Result {
        // A failed start returns before any receiver is registered, so there is nothing to
        // unregister.
        if (startRetriever() == RetrieverOutcome.FAILURE) {
            return SmsRetrieverService.Result.Failure
        }

        // Declared outside the coroutine block so that the also-block, which runs after
        // resumption, can unregister the same receiver.
        lateinit var broadcastReceiver: BroadcastReceiver
        return suspendCancellableCoroutine<SmsRetrieverService.Result> { continuation ->
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Broadcasts that arrive after the coroutine was resumed or cancelled are
                    // dropped, so each call yields at most one result.
                    if (!continuation.isActive) {
                        return
                    }
                    val data = intent.extras ?: run {
                        continuation.resume(SmsRetrieverService.Result.Failure)
                        return
                    }

                    // Status codes other than SUCCESS and TIMEOUT resume nothing, so the coroutine
                    // keeps waiting for a later broadcast.
                    when ((data[SmsRetriever.EXTRA_STATUS] as Status).statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // A success broadcast without message text returns without resuming,
                            // and the call stays suspended.
                            val message = data.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                                ?: return

                            Timber.d("SMS message received")

                            continuation.resume(SmsRetrieverService.Result.Success(message))
                        }

                        CommonStatusCodes.TIMEOUT -> {
                            continuation.resume(SmsRetrieverService.Result.Failure)
                        }
                    }
                }
            }

            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // The receiver is exported so the Play services broadcast can reach it, but it accepts
            // only senders holding SmsRetriever.SEND_PERMISSION.
            @Suppress("InlinedApi")
            ContextCompat.registerReceiver(
                application,
                broadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED,
            )

            // The receiver is unregistered on cancellation here, and after a normal resume below.
            continuation.invokeOnCancellation {
                application.unregisterReceiver(broadcastReceiver)
            }
        }.also { application.unregisterReceiver(broadcastReceiver) }
    }

    private enum class RetrieverOutcome { SUCCESS, FAILURE }

    /**
     * Turns the start task's listeners into a suspend result, resuming from whichever listener
     * fires.
     */
    private suspend fun startRetriever(): RetrieverOutcome = suspendCoroutine { continuation ->
        SmsRetriever.getClient(application)
            .startSmsRetriever()
            .addOnSuccessListener {
                continuation.resume(RetrieverOutcome.SUCCESS)
            }
            .addOnFailureListener {
                continuation.resume(RetrieverOutcome.FAILURE)
            }
    }
}
