package app.intents

import android.content.Context
import android.os.Build
import android.telephony.euicc.EuiccManager
import ui.login.content.ESimActivationHandler

/**
 * Bundles the context and the result and error callbacks that EsimDownloadReceiver reads, plus a
 * mutable slot for that receiver. The lazy manager uses no synchronization, so its first access
 * should come from one thread.
 */
class EsimActivationController(
    val context: Context,
    val resultCallback: ESimActivationHandler,
    val errorCallback: (String) -> Any?,
) {
    var receiver: EsimDownloadReceiver? = null

    // Resolves the EuiccManager on first use; null below Android P.
    val euiccManager by lazy(LazyThreadSafetyMode.NONE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.getSystemService(Context.EUICC_SERVICE) as? EuiccManager else null
    }
}
