/*
 * Reports the non-group-message failure: send() fails the callback with a FlyException holding the
 * localized text and 799, passing the map unchanged.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.talvotra.R

/**
 * Sends the error for non group message.
 */
class NonGroupMessageErrorSender(
    private val callback: FlyCallback,
    private val map: HashMap<String, Any>
) {
    fun send() {
        val error = FlyException(ChatManager.applicationContext.getString(R.string.fly_error_not_a_group_message_id), 799)
        callback.flyResponse(false, error, map)
    }
}
