package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.talvotra.R

/**
 * File containing logic for empty conversation response
 * @param flyCallback object
 * @param requiredData object
 */
suspend fun emptyConversationResponse(flyCallback: FlyCallback, requiredData: HashMap<String, Any>) {
    // Code 807 marks an empty conversation; the message comes from the application's string
    // resources.
    val flyException = FlyException(
        ChatManager.applicationContext
            .getString(R.string.fly_info_empty_conversation), 807
    )
    flyCallback.flyResponse(false, flyException, requiredData)
}
