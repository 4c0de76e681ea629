/*
 * Implements ResultSource by waiting for a verification SMS through the Play services SMS
 * Retriever. fetchResult first starts the retriever and suspends until that task succeeds or
 * fails. On failure it returns Empty straight away. On success it registers an
 * SmsBroadcastReceiver for the retrieved-SMS action and suspends until the receiver resumes it,
 * unregistering the receiver afterwards.
 */
package app.sms.gms

import android.app.Application
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import receivers.ReceiverCompat
import verification.resolve.ResultSource

class SmsCodeReceiver(val application: Application) : ResultSource {

    enum class SmsRetrieverStatus {
        SUCCESS, FAILURE
    }

    override suspend fun fetchResult(): ResultSource.MessageResult {
        // suspendCoroutine is not cancellable, so a cancellation during this step only takes
        // effect once the start task reports back.
        val smsRetrieverStatus = suspendCoroutine<SmsRetrieverStatus> {  cont ->
            SmsRetriever
                .getClient(application)
                .startSmsRetriever()
                .addOnSuccessListener { cont.resume(SmsRetrieverStatus.SUCCESS) }
                .addOnFailureListener { cont.resume(SmsRetrieverStatus.FAILURE) }
        }
        return if (smsRetrieverStatus == SmsRetrieverStatus.FAILURE) {
            ResultSource.MessageResult.Empty
        } else {
            // Declared outside the block so that both the cancellation handler and the also call
            // below can unregister the same instance.
            lateinit var receiver: SmsBroadcastReceiver
            suspendCancellableCoroutine<ResultSource.MessageResult> {  cont ->
                receiver = SmsBroadcastReceiver(cont)
                ReceiverCompat.register(
                    application,
                    receiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                )
                // Covers cancellation while waiting for the SMS; normal completion is unregistered
                // by the also call instead.
                cont.invokeOnCancellation {
                    application.unregisterReceiver(receiver)
                }
            }.also { application.unregisterReceiver(receiver) }
        }
    }

}
