/*
 * Reports a successful member-list request to the callback with no exception, passing the filled
 * map.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback

internal class GroupMembersSuccessNotifier(
        private val callback: FlyCallback,
        private val map: HashMap<String, Any>
) {
    suspend operator fun invoke() {
        callback.flyResponse(true, null, map)
    }
}
