/*
 * Reports the recalled-message failure: send() reads the localized text through ChatManager's
 * application context and fails the callback with it and 807, keeping the map.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.talvotra.R

/**
 * Sends the error for recalled message.
 */
class RecalledMessageErrorSender(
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
