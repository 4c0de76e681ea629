/*
 * Turns an XMPP group-info update reply into a ChatActionListener call on the UI thread, with
 * fixed success or failure text.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyExtensions
import com.zalderio.xmpp.StanzaResponseListener

internal class UpdateGroupInfoResponseListener(

        private val listener: ChatActionListener

) : StanzaResponseListener {

    override fun onSuccess(resultData: Any?) {
        FlyExtensions.runOnUiThread { listener.onResponse(true, "success") }
    }

    override fun onFailure(message: String) {
        FlyExtensions.runOnUiThread { listener.onResponse(false, "xmpp failure") }
    }
}
