/*
 * Same as SuccessCallbackSender; DeliveredStatusLoader uses it once the status list has been added
 * to the map.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback

/**
 * Sends the success response.
 */
class SuccessResponseSender(
    private val callback: FlyCallback,
    private val map: HashMap<String, Any>
) {
    fun send() {
        callback.flyResponse(true, null, map)
    }
}
