/*
 * Matches RecalledMessageErrorSender exactly: send() passes false, a FlyException with the
 * recalled-message text and 807, and the caller's map to the callback.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.talvotra.R

/**
 * Sends the error for recalled message.
 */
class RecalledMessageResponseSender(
    private val callback: FlyCallback,
    private val map: HashMap<String, Any>
) {
    fun send() {
        val error = FlyException(
            ChatManager.applicationContext.getString(R.string.fly_error_message_was_recalled),
            807
        )
        callback.flyResponse(false, error, map)
    }
}
