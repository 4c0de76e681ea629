/*
 * Reports a failed member-list request: the callback gets false, a FlyException holding the
 * message with code 804, and the map.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException

internal class GroupMembersFailureNotifier(
        private val callback: FlyCallback,
        private val message: String,
        private val map: HashMap<String, Any>
) {
    suspend operator fun invoke() {
        callback.flyResponse(false, FlyException(message, 804), map)
    }
}
