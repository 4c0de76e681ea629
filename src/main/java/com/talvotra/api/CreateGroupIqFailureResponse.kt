package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException

/**
 * Class used to respond the Failed Group Stanza Response
 * that is required for online group creation process.
 *
 *
 */
class CreateGroupIqFailureResponse(private val callback: FlyCallback, private val message: String,private val map: HashMap<String,Any>){

    /**
     * Perform the actual `Response`.
     */
    fun execute() {
        // The caller's message becomes the exception text with code 801; the map is returned
        // unchanged.
        val throwable = FlyException(message, 801)
        callback.flyResponse(false, throwable, map)
    }
}
