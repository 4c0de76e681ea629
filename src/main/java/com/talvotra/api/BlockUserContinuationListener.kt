/*
 * Turns the result of a block-user stanza request into a coroutine result. A failure cancels the
 * continuation with the server message. A success fills the shared map with a message and the
 * blocked JID, marks the roster entry as blocked, and unarchives any existing recent chat when
 * archive settings are off. It then notifies the profile listener.
 */
package com.talvotra.api

import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addMessage
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.FlyDatabaseManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import java.util.HashMap

internal class BlockUserContinuationListener(
    private val jidToBlock: String,
    private val data: HashMap<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) : StanzaResponseListener {
    override fun onFailure(message: String) {
        // The caller's suspension ends through cancellation, not through a false result.
        continuation.cancel(Throwable(message))
    }

    override fun onSuccess(resultData: Any?) {
        val messageToBeDisplayed = jidToBlock + " Blocked"
        data.addMessage(messageToBeDisplayed)
        data.addData(jidToBlock)
        FlyDatabaseManager.ROSTER.updateUserThatIBlockedOrUnblocked(jidToBlock, true)
        FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(jidToBlock)?.let {
            if (!FlyCore.isArchivedSettingsEnabled()) {
                FlyCore.updateArchiveUnArchiveChat(jidToBlock, false, NoOpFlyCallback)
            }
        }
        ChatEventsManager.profileEventsListener?.blockedThisUser(jidToBlock)
        // This resumes last, so every local update is already done when the awaiting caller
        // continues.
        continuation.resume(true)
    }
}
