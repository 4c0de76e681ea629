package com.talvotra.api

import com.zalderio.flycommons.FlyCallback

/**
 * File containing logic for failure response
 * @param flyCallback object
 * @param e object
 * @param requiredData object
 */
suspend fun failureResponse(flyCallback: FlyCallback, e: Exception, requiredData: HashMap<String, Any>) {
    // The exception is passed through unchanged, with success set to false.
    flyCallback.flyResponse(false, e, requiredData)
}
