package com.talvotra.api

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.getTAG
import com.zalderio.xmpp.StanzaResponseListener
import kotlinx.coroutines.launch

/**
 * A listener class responsible for handling the response from an asynchronous request
 * to fetch the list of archived chats.
 *
 * This class implements the `StanzaResponseListener` interface to handle the success or failure
 * of the request and logs the result accordingly.
 *
 * The success or failure of the request is logged using `LogMessage` with relevant details.
 *
 * Note: The success response handling launches a coroutine in the `FlyCore` scope to process
 * the archived chat data. Failure is logged directly.
 */
class ArchivedChatsListResponseListener : StanzaResponseListener {
    override fun onFailure(message: String) {
        LogMessage.e(this.getTAG(), "Archived Chats List Failed: $message")
    }

    /**
     * Processing is moved into the FlyCore scope so the response thread is not held by it.
     */
    override fun onSuccess(resultData: Any?) {
        FlyCore.scope.launch {
            try {
                // A null or non-list result throws here; the exception is caught below and only
                // logged, with nothing returned to a caller.
                val list = resultData!! as List<*>
                LogMessage.e(this.getTAG(), "Archived Chats List : ${list.size}")
            }catch (e:Exception){
                LogMessage.e(this.getTAG(), "Archived Chats List Exception: ${e.message}")
            }
        }
    }
}
