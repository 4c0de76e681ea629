/*
 * Signals success by calling the callback with true, no error and the given map.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback

/**
 * Sends the success callback.
 */
class SuccessCallbackSender(
    private val callback: FlyCallback,
    private val map: HashMap<String, Any>
) {
    fun send() {
        callback.flyResponse(true, null, map)
    }
}
