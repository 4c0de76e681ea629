/*
 * Reports a not-available failure with code 807 and a localized message, calling the callback on
 * the caller's own thread because no dispatcher switch happens here.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.talvotra.R

/**
 * Sends the not-available error to the callback.
 */
suspend fun GroupNotAvailableNotifier(flyCallback: FlyCallback, resultMap: HashMap<String, Any>) {
    val flyException = FlyException(ChatManager.applicationContext.getString(R.string.fly_error_message_not_available), 807)
    flyCallback.flyResponse(false, flyException, resultMap)
}
