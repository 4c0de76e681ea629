/*
 * Reports the result of a block-user stanza request through a callback. On failure, the callback
 * gets the server message with code 799 and the unchanged map. On success, it writes a message and
 * the blocked JID into the map and marks the roster entry as blocked. It then reports success, and
 * after that may unarchive the user's recent chat and notifies the profile listener.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.FlyDatabaseManager
import java.util.HashMap

internal class BlockUserListener(
    private val jidToBlock: String,
    private val data: HashMap<String, Any>,
    private val flyCallback: FlyCallback
) : StanzaResponseListener {

    override fun onFailure(message: String) {
        flyCallback.flyResponse(false, FlyException(message, 799), data)
    }

    override fun onSuccess(resultData: Any?) {
        val messageToBeDisplayed = jidToBlock + " Blocked"
        data.addMessage(messageToBeDisplayed)
        data.addData(jidToBlock)
        FlyDatabaseManager.ROSTER.updateUserThatIBlockedOrUnblocked(jidToBlock, true)
        // The callback fires before the unarchive request and the listener notification. The
        // caller therefore sees success while those steps are still ahead.
        flyCallback.flyResponse(true, null, data)
        FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(jidToBlock)?.let {
            // Unarchiving only happens when a recent chat exists and archive settings are
            // disabled.
            if (!FlyCore.isArchivedSettingsEnabled()) {
                // The result of the unarchive request is ignored
                FlyCore.updateArchiveUnArchiveChat(jidToBlock, false) { _, _, _ -> }
            }
        }
        ChatEventsManager.profileEventsListener?.blockedThisUser(jidToBlock)
    }
}
