/*
 * Invoking it reports failure to the callback, with a null exception and the stored map.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback

internal class CallLogSyncFailureCallback(
    private val map: HashMap<String, Any>,
    private val callback: FlyCallback
) : () -> Unit {
    override fun invoke() {
        callback.flyResponse(false, null, map)
    }

}
