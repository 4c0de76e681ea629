/*
 * When invoked, packs the map and callback into a CommonDTO and passes it to getCallLogSuccess on
 * the interface, rather than answering the callback itself.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.models.CommonDTO

class CallLogSuccessLambda(private val fnci: FlyNetworkCallbackInterface, private val map: HashMap<String, Any>, private val callback: FlyCallback) : () -> Unit {
    override fun invoke() {
        val dto = CommonDTO(map, callback)
        fnci.getCallLogSuccess(dto)
    }
}
