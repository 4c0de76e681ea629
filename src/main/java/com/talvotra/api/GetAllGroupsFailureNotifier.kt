package com.talvotra.api

import com.zalderio.flycommons.FlyCallback

/**
 * Reports the failure; the error message is in the map.
 */
class GetAllGroupsFailureNotifier(
        private val callback: FlyCallback,
        private val map: HashMap<String, Any>
) {
    suspend operator fun invoke() {
        callback.flyResponse(false, null, map)
    }
}
