/*
 * Reports a missing message: send() fails the callback with a FlyException of the
 * message-not-available text and 807, with the map passed through.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.talvotra.R

/**
 * Sends the error for message not available.
 */
class UnavailableMessageSender(
    private val callback: FlyCallback,
    private val map: HashMap<String, Any>
) {
    fun send() {
        val error = FlyException(
            ChatManager.applicationContext.getString(R.string.fly_error_message_not_available),
            807
        )
        callback.flyResponse(false, error, map)
    }
}
