/*
 * Builds the same failure as SenderMismatchErrorSender, from the status-info string and 807, and
 * hands it to the callback with false and the unchanged map.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.talvotra.R

/**
 * Sends the error for message status sender not matching.
 */
class StatusInfoErrorSender(
    private val callback: FlyCallback,
    private val map: HashMap<String, Any>
) {
    fun send() {
        val error = FlyException(
            ChatManager.applicationContext.getString(R.string.fly_error_message_status_info),
            807
        )
        callback.flyResponse(false, error, map)
    }
}
