package com.talvotra.api

import com.zalderio.flycommons.FlyCallback

/**
 * File containing logic for success response
 * @param flyCallback object
 * @param requiredData object
 */
suspend fun successResponse(flyCallback: FlyCallback, requiredData: HashMap<String, Any>) {
    // Success carries no exception, only the caller's requiredData.
    flyCallback.flyResponse(true, null, requiredData)
}
