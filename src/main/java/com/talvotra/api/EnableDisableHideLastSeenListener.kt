package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.addMessage
import com.zalderio.xmpp.StanzaResponseListener

/**
 * A listener class responsible for handling the response from an asynchronous request
 * to enable or disable the hide last seen status.
 *
 * This class implements the `StanzaResponseListener` interface to handle the success or failure
 * of the request, and it updates the local settings, along with notifying the caller with the
 * appropriate response.
 *
 * @property hideLastSeen A boolean value indicating whether the "hide last seen" status should be enabled or disabled.
 * @property resultMap A map to hold data related to the operation, such as error messages or success statuses.
 * @property flyCallback The callback used to return the result of the operation to the caller.
 */
class EnableDisableHideLastSeenListener(
    private val hideLastSeen: Boolean,
    private val resultMap: HashMap<String, Any>,
    private val flyCallback: FlyCallback
) :
    StanzaResponseListener {
    override fun onFailure(message: String) {
        // On failure the stored preference is left untouched, and the server message is passed
        // through in the map.
        resultMap.addMessage(message)
        flyCallback.flyResponse(false, null, resultMap)
    }

    override fun onSuccess(resultData: Any?) {
        // The preference changes only after the server confirms, so a failed request never flips
        // the local setting.
        Prefs.save("com.zalderio.flycommons.hide_last_seen", hideLastSeen)
        resultMap.addMessage("Last seen status updated successfully")
        // This success callback is invoked on whatever thread delivers the stanza response, not
        // switched to the main thread here.
        flyCallback.flyResponse(true, null, resultMap)
    }

}
