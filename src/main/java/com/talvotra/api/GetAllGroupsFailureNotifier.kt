package com.talvotra.api

import com.zalderio.flycommons.FlyCallback

/**
 * Despite the failure name, this reports success with a null error.
 */
class GetAllGroupsFailureNotifier(
        private val callback: FlyCallback,
        private val map: HashMap<String, Any>
) {
    suspend operator fun invoke() {
        callback.flyResponse(true, null, map)
    }
}
