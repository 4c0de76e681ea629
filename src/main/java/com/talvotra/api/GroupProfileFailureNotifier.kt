/*
 * Reports a failed group-profile request: the callback gets false, a FlyException with the message
 * and code 801, and the map unchanged.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException

class GroupProfileFailureNotifier(
        private val callback: FlyCallback,
        private val message: String,
        private val map: HashMap<String, Any>
) {

    suspend operator fun invoke() {
        callback.flyResponse(false, FlyException(message, 801), map)
    }
}
