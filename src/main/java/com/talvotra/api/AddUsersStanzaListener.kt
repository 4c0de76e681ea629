/*
 * Relays the outcome of a stanza request to a FlyCallback on the main dispatcher, first writing
 * the failure reason or success text into the caller's result map.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.xmpp.StanzaResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddUsersStanzaListener(val resultMap: HashMap<String, Any>, val flyCallback: FlyCallback) : StanzaResponseListener {

    /**
     * Called when the request fails.
     *
     * @param message Reason for the failure.
     */
    override fun onFailure(message: String) {
        FlyExtensions.addMessage(resultMap, message)
        // Immediate dispatch runs the callback inline when already on the main thread.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            val throwable = FlyException(message, 801)
            flyCallback.flyResponse(false, throwable, resultMap)
        }
    }

    /**
     * Called when the request succeeds.
     *
     * @param resultData Resulted data.
     */
    override fun onSuccess(resultData: Any?) {
        // resultData must be a non-null String: null throws NullPointerException and another type
        // ClassCastException, before any callback is scheduled.
        FlyExtensions.addMessage(resultMap, resultData!! as String)
        GlobalScope.launch(Dispatchers.Main.immediate) {
            flyCallback.flyResponse(true, null, resultMap)
        }
    }

}
