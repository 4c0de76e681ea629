/*
 * Handles the IQ reply to an unblock request. On error, the holder's error callback receives the
 * server's descriptive text. On success, the contact jid held by the holder is marked unblocked in
 * the stored roster. Its result message and jid are then added to the holder's params, which go to
 * its ActionCallback, and a recent chat may have its archive state toggled. Afterwards, when a
 * message listener is set, success triggers a reconnect, clears the global blocked flag and posts
 * a profile update, while an error sends a block-list broadcast flagged as an error.
 */
package app.xmpp

import android.content.Intent
import navigation.ActionCallback
import app.blocking.UnblockCallbackHolder
import app.callbacks2.ProfileUpdateAction
import app.chat.ArchiveUtils
import com.talvotra.api.ChatEventsManager
import com.talvotra.FlyDatabaseManager
import com.talvotra.FlyDatabase
import app.services5.AppServices
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.addResultJid
import com.zalderio.flycommons.addResultMessage
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Stanza
import app.roster.RosterManager
import com.zalderio.flycommons.LogMessage

/**
 * Handles the result of an unblock contact request.
 */
class UnblockContactListener(private val owner: XmppChatService2,
                             private val jid: String,
                             private val callbackPair: UnblockCallbackHolder) : StanzaListener {
    override fun processStanza(stanza: Stanza) {
        // A stanza that is not an IQ throws here, and this method does not catch it.
        val isError = IQ.Type.error == (stanza as IQ).type
        val logMsg: String
        if (isError) {
            logMsg = "UnBlock Contact IQ : Jid => $jid Result => Error"
            LogMessage.d(owner.TAG, logMsg)
            callbackPair.onError(stanza.error.descriptiveText)
        } else {
            logMsg = "UnBlock Contact IQ : Jid => $jid Result => Success"
            LogMessage.d(owner.TAG, logMsg)
            // The holder's jid, params and callback are cast unchecked to String, HashMap<String,
            // Any> and ActionCallback.
            val contactJid = callbackPair.jid as String
            val message = "$contactJid UnBlocked"
            val params = callbackPair.params as HashMap<String, Any>
            // The same params map is filled here and then handed to the callback below.
            addResultMessage(message, params)
            addResultJid(params, contactJid)
            val roster = RosterManager.getRoster(contactJid)
            roster?.setIsBlock(false)
            // A null roster, when the contact is not stored, is not written.
            roster?.let { FlyDatabase.daoSession.rosterDao.insertOrReplace(it) }
            (callbackPair.callback as ActionCallback).onResult(params, true)
            // Toggling happens only when a recent chat exists for the contact and the archive
            // setting is off.
            if (FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(contactJid) != null && !ArchiveUtils.isArchivedSettingsEnabled())
                ArchiveUtils.toggleArchiveChat(contactJid, AppServices())
        }
        if (owner.messageListener != null) {
            // True means error, so the negated check below is the success path.
            val status = IQ.Type.error == stanza.type
            // Holds the sender's address and is used only for logging.
            val isUnblockSuccess = stanza.from.toString()
            val logMessage = "#profile onUnBlockContact jid => $isUnblockSuccess"
            LogMessage.i(ChatEventsManager.TAG, logMessage)
            if (!status) {
                XmppConnections.manager.reconnect()
                ChatEventsManager.isBlocked = false
                ChatEventsManager.executeOnMainThread(ProfileUpdateAction(2))
            } else {
                val intent = Intent("com.zalderio.block.contact.list.callback").apply {
                    putExtra("error", true)
                }
                ChatEventsManager.sendLocalBroadcast(intent)
            }
        }
    }
}
