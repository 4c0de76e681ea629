package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import java.util.HashMap

/**
 * Value Result of syncTrialContactsCoroutine
 * @param map Hash map, callback FlyCallback
 * */
class SyncTrialContactsResultLambda(private val map: HashMap<String, Any>, private val callback: FlyCallback) : () -> Unit {
    /**
     * Reports success with no exception, passing the map that syncTrialContactsCoroutine filled.
     */
    override fun invoke() {
        callback.flyResponse(true, null, map)
    }
}
