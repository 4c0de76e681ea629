/*
 * Applies the server's archive or unarchive result to one Recent chat and saves it, then answers
 * the caller's FlyCallback on the UI thread with the shared data map.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.model.Recent

internal class ArchiveChatResponseListener(
    private val isArchiveChat: Boolean,
    private val recentChat: Recent,
    private val flyCallback: FlyCallback,
    private val data: HashMap<String, Any>
) : StanzaResponseListener {

    override fun onSuccess(resultData: Any?) {
        if(isArchiveChat){
            recentChat.setArchive(true)
            // Archiving also unpins the chat, while unarchiving leaves the pin as it was.
            recentChat.setIsPinned(false)
        }else{
            recentChat.setArchive(false)
        }
        recentChat.update()
        FlyExtensions.runOnUiThread { flyCallback.flyResponse(true, null, data)}
    }

    override fun onFailure(message: String) {
        // The failure text goes into the same map that the caller receives.
        FlyExtensions.addMessage(data, message)
        FlyExtensions.runOnUiThread { flyCallback.flyResponse(false, null, data)}
    }

}
