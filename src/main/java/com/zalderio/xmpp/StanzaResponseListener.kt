package com.zalderio.xmpp

/**
 * The interface listener for the stanza result.
 */
interface StanzaResponseListener {

    /**
     * Handles the onSuccess response from the stanza.
     */
    fun onSuccess(resultData: Any? = null)

    /**
     * Handles the onFailure response for the stanza.
     */
    fun onFailure(message: String)
}
