/*
 * Used when the group message was sent by another user: send() fails the callback with the
 * status-info text and 807, leaving the map as given.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.talvotra.R

/**
 * Sends the error for sender mismatch.
 */
class SenderMismatchErrorSender(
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
