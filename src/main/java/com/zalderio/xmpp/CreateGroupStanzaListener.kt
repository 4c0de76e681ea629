package com.zalderio.xmpp

import com.zalderio.flycommons.FlyCommons
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGroup
import com.zalderio.xmpp.chat.models.CreateGroupModel
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Stanza

/**
 * The XMPP stanza listener class to handle the response of the create group iq.
 */
class CreateGroupStanzaListener(val listener: StanzaResponseListener,
                                private val createGroupModel: CreateGroupModel
                                ) : StanzaListener {



    /**
     * Parse the update result received. Check If error, then success, the stanza result
     * is sent as the response.
     *
     * @param stanza the group update response stanza result.
     */
    private fun parseUpdateResult(stanza: Stanza) {
        // Any cast or lookup failure is caught below, so the listener always receives exactly one
        // callback.
        try {
            // Throws ClassCastException if the stanza is not a ResponseIQGroup, and that case is
            // reported through onFailure below.
            val createGroupIq = stanza as ResponseIQGroup
            // Only an error-type IQ counts as failure. Every other type is treated as success.
            if (IQ.Type.error == createGroupIq.type) {
                listener.onFailure(
                    FlyCommons.applicationContext.getString(
                        R.string.error_iq_error_response
                    )
                )
            } else {
                // Returns the model that was submitted, not data parsed from the response.
                listener.onSuccess(createGroupModel)
            }
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
            // Throws a NullPointerException if the exception has no localized message.
            listener.onFailure(e.localizedMessage!!)
        }

    }


    /**
     * Called by Smack for each stanza that matches this listener's filter.
     */
    override fun processStanza(stanza: Stanza) {
        parseUpdateResult(stanza)
    }
}
