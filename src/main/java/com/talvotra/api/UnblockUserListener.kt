/*
 * Handles the server reply to an unblock request. Success marks the user as unblocked in the map
 * and the roster, answers the callback, may then unarchive that user's chat, and notifies the
 * profile listener. Failure answers with a FlyException carrying code 799.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.FlyDatabaseManager

internal class UnblockUserListener(
    private val jidToUnblock: String,
    private val data: HashMap<String, Any>,
    private val flyCallback: FlyCallback
) : StanzaResponseListener {

    override fun onSuccess(resultData: Any?) {
        val title = jidToUnblock + " UnBlocked"
        FlyExtensions.addMessage(data, title)
        FlyExtensions.addData(data, this.jidToUnblock)
        FlyDatabaseManager.ROSTER.updateUserThatIBlockedOrUnblocked(jidToUnblock, false)
        flyCallback.flyResponse(true, null, data)
        val recent = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(jidToUnblock)
        if (recent != null) {
            // Unarchiving happens only when a recent chat exists and the archived setting is off,
            // and its result is discarded by the empty callback.
            if (!FlyCore.isArchivedSettingsEnabled()) {
                FlyCore.updateArchiveUnArchiveChat(jidToUnblock, false, FlyCallback { _, _, _ -> })
            }
        }
        ChatEventsManager.profileEventsListener?.unblockedThisUser(jidToUnblock)
    }

    override fun onFailure(message: String) {
        flyCallback.flyResponse(false, FlyException(message, 799), data)
    }
}
