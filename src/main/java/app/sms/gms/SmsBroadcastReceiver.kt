/*
 * Turns an SMS Retriever broadcast into the result of a waiting coroutine. A success with text
 * resumes it with that message; a timeout or missing extras resume it with Empty.
 */
package app.sms.gms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import logging.AppLogger
import verification.resolve.ResultSource

class SmsBroadcastReceiver(
    val continuation: CancellableContinuation<ResultSource.MessageResult>,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val cont = continuation
        // A completed or cancelled continuation must not be resumed again, so later broadcasts are
        // dropped here.
        if (!cont.isActive) return

        val extras = intent.extras ?: return cont.resume(ResultSource.MessageResult.Empty)
        // Status codes other than SUCCESS and TIMEOUT are ignored, leaving the coroutine
        // suspended.
        when ((extras[SmsRetriever.EXTRA_STATUS] as Status).statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // A success broadcast without message text returns without resuming.
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                AppLogger.d("SMS message received")
                cont.resume(ResultSource.MessageResult.Success(message))
            }
            CommonStatusCodes.TIMEOUT -> cont.resume(ResultSource.MessageResult.Empty)
        }
    }

}
