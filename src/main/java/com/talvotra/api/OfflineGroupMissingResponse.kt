package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.exception.FlyException

/**
 * Class used to respond the Missing Offline Group data for particular Jid
 * that is required before group online.
 *
 *
 */
class OfflineGroupMissingResponse(private val callback: FlyCallback,private val jid:String,private val map: HashMap<String,Any>){

    /**
     * Perform the actual `Response`.
     */
    fun execute() {
        // Reports failure with code 808 when no offline group data exists for this JID; the
        // callback runs on the calling thread.
        val result = "Offline group data not available for the jid $jid"
        FlyExtensions.addMessage(map, result)

        val throwable = FlyException(result, 808)
        callback.flyResponse(false, throwable, map)
    }
}
