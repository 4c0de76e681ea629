/*
 * Invoking it reports success to the callback, with a null exception and the stored map.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback

internal class FlySuccessCallback(
    private val map: HashMap<String, Any>,
    private val callback: FlyCallback
) : () -> Unit {
    override fun invoke() {
        callback.flyResponse(true, null, map)
    }
}
