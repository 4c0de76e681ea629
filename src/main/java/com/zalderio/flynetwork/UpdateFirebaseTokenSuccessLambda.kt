package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import java.util.HashMap

/**
 * Value Result of updateFirebaseTokenCoroutine
 * @param map Hash map, callback FlyCallback
 * */
class UpdateFirebaseTokenSuccessLambda(private val map: HashMap<String, Any>, private val callback: FlyCallback) :
    () -> Unit {
    /**
     * Reports success with no exception, passing the map that updateFirebaseTokenCoroutine filled.
     */
    override fun invoke() {
        callback.flyResponse(true, null, map)
    }
}
