package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback

/**
 * When invoked, reports success to the callback with no exception and the given map.
 */
class LogoutSuccessLambda(private val map: HashMap<String, Any>, private val callback: FlyCallback) : () -> Unit {
    override fun invoke() {
        callback.flyResponse(true, null, map)
    }
}
