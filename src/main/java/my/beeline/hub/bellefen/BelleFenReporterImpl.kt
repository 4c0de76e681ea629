/*
 * Reports each URL by launching a new coroutine on the IO dispatcher that calls the matching
 * BelleFenApi method. The caller returns at once, and the ApiResult is discarded.
 */
package my.beeline.hub.bellefen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BelleFenReporterImpl(
    private val belleFenApi: BelleFenApi
) : BelleFenReporter {

    override fun sendActivate(activateUrl: String) {
         // A fresh scope per call is tied to no lifecycle, so the request is not cancelled along
         // with the caller.
         CoroutineScope(Dispatchers.IO).launch {
             belleFenApi.sendActivate(activateUrl)
         }
    }

    override fun sendDelivery(deliveryUrl: String) {
        CoroutineScope(Dispatchers.IO).launch {
            belleFenApi.sendDelivery(deliveryUrl)
        }
    }

}
