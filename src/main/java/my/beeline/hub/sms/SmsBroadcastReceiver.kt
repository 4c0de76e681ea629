/*
 * Forwards SMS Retriever broadcasts to a settable listener. A successful retrieval passes the
 * message text to onSmsReceived, and a timeout calls onTimeout. Other actions and other status
 * codes produce no callback. The listener must be set before the broadcast arrives, because with
 * no listener both outcomes are dropped.
 */
package my.beeline.hub.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and passes either the retrieved
 * message or the timeout on to the [SmsCodeListener].
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Null means received results are discarded. It is replaced or cleared only through
     * setListener.
     */
    private var listener: SmsCodeListener? = null

    fun setListener(codeListener: SmsCodeListener?) {
        listener = codeListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    listener?.onSmsReceived(message)
                }
                // Any status other than success or timeout falls to the empty branch with no
                // callback.
                CommonStatusCodes.TIMEOUT -> {
                    listener?.onTimeout()
                }
                else -> {
                }
            }
        }
    }

    interface SmsCodeListener {
        fun onSmsReceived(message: String)
        fun onTimeout()
    }

}
