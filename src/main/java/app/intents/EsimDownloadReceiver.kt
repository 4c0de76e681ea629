package app.intents

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.euicc.EuiccManager

/**
 * Handles the broadcast for an eSIM subscription download and acts only on the
 * "download_subscription" action. The broadcast's result code picks the outcome. Success passes 0
 * to the owner's result callback. A resolvable error hands the intent to EsimResolutionLauncher
 * with the stored activity and pending intent. A plain error passes 2 and then reports a fixed
 * message through the error callback. Any other code is ignored.
 */
class EsimDownloadReceiver(
    val owner: EsimActivationController,
    val euiccManager: EuiccManager,
    val activity: Activity,
    val pendingIntent: PendingIntent,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "download_subscription") {
            val resultCode = resultCode
            val callback = owner.resultCallback
            if (resultCode == EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK) {
                callback(0)
            } else if (resultCode == EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR) {
                EsimResolutionLauncher.startResolutionActivity(euiccManager, activity, intent, pendingIntent)
            } else if (resultCode == EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR) {
                callback(2)
                owner.errorCallback("Во время активаций ESim произошла ошибка\n")
            }
        }
    }
}
