/*
 * Deferred task: invoking it bundles the map and callback into a CommonDTO and hands it to
 * callLogSyncSuccess.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.models.CommonDTO

internal class CallLogSyncSuccessTask(
    private val fnci: FlyNetworkCallbackInterface,
    private val map: HashMap<String, Any>,
    private val callback: FlyCallback
) : () -> Unit {
    override fun invoke() {
        fnci.callLogSyncSuccess(CommonDTO(map, callback))
    }
}
