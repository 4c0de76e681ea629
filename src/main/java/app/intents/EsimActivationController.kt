package app.intents

import android.content.Context
import ui.login.content.ESimActivationHandler

/**
 * Holds the context and callbacks for one eSIM activation.
 */
class EsimActivationController(
    val context: Context,
    val resultCallback: ESimActivationHandler,
    val errorCallback: (String) -> Any?,
) {
    /**
     * Kept so the registered receiver can be reached later, e.g. to unregister it.
     */
    var receiver: EsimDownloadReceiver? = null

    // Resolves the EuiccManager on first use; null below Android P.
    val euiccManager by lazy(LazyThreadSafetyMode.NONE, DelegatingAction(0, this))
}
