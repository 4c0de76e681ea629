/*
 * Generic success action: invoking it gives the callback true, no exception and the map.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback

class SuccessResponseAction(
    private val map: HashMap<String, Any>,
    private val callback: FlyCallback
) : () -> Unit {
    override fun invoke() {
        callback.flyResponse(true, null, map)
    }
}
