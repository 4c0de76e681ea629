package com.talvotra.api

import com.zalderio.flycommons.FlyCallback

/**
 * Class used to respond success for IQ Stanza
 * that is required for online group creation process.
 *
 *
 */
class CreateGroupIqSuccessResponse(private val callback: FlyCallback,private val map: HashMap<String,Any>){

    /**
     * Perform the actual `Response`.
     */
    fun execute() {
        // Success is reported with the map as given and no error; the callback runs on the calling
        // thread.
        callback.flyResponse(true, null, map)
    }
}
