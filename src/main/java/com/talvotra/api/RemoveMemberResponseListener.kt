package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.xmpp.StanzaResponseListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * [RemoveMemberResponseListener] will listen to the [StanzaResponseListener] callbacks and
 * will return the results to appropriate [FlyCallback] object. <br></br>
 * Xmpp error will be returned with appropriate error messages while the success result
 * will be returned in [FlyCallback.flyResponse] params.
 */
class RemoveMemberResponseListener(
        /*
      The Map has used to keep all the attributes in uniform. It will be return to use by callback's response
     */
        private val resultMap: HashMap<String, Any>,
        private val flyCallback: FlyCallback
) : StanzaResponseListener {

    /**
     *
     * Method has been called when result is success.<br></br>
     * If there's any data to be handled in application level it will be passed via [Object]
     *
     * @param resultData contains result sent by the function or the API
     */
    override fun onSuccess(resultData: Any?) {
        // On success the result string is stored as the message, not as data, unlike the other
        // listeners. A null or non-String result throws before the callback runs.
        FlyExtensions.addMessage(resultMap, resultData!! as String)
        // Main.immediate runs the callback inline when already on the main thread, and otherwise
        // posts it to the main thread.
        GlobalScope.launch(Dispatchers.Main.immediate){
            flyCallback.flyResponse(true, null, resultMap)
        }
    }

    /**
     *
     * Method has been called when result is failure.<br></br>
     * Message describes the description of the failure and that has passed to message params
     *
     * @param message has description of the failure
     */
    override fun onFailure(message: String) {
        // The failure text goes into the map and also into the exception with code 801, so both
        // carry the same text.
        FlyExtensions.addMessage(resultMap, message)
        GlobalScope.launch(Dispatchers.Main.immediate){
            flyCallback.flyResponse(false, FlyException(message, 801), resultMap)
        }
    }
}
