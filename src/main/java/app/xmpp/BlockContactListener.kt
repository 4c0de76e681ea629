/*
 * Handles the reply to a contact-block request: an error reply goes to the callback's onError,
 * while a successful one marks the contact blocked in the local roster, reports the new status and
 * may resync its chat. After that, and only when the service has a message listener, success
 * triggers a reconnect and a block-list refresh on the main thread, and failure is broadcast as an
 * error intent.
 */
package app.xmpp

import com.zalderio.flycommons.FlyExtensions
import android.content.Intent
import com.talvotra.api.ChatEventsManager
import app.chat.ChatSync
import com.talvotra.FlyDatabaseManager
import com.talvotra.FlyDatabase
import app.di.modules.BlockContactCallback
import com.zalderio.flycommons.LogMessage
import app.messages.ChatActionTask
import app.ui.MainThreadTask
import com.zalderio.flycommons.LogTags
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Stanza

/**
 * This [BlockContactListener] is used to confirm our contact block request acknowledged by SMACK
 */
class BlockContactListener(private val manager: XmppChatService2, private val jid: String, private val callback: BlockContactCallback) : StanzaListener {

    override fun processStanza(stanza: Stanza) {
        // Assumes the reply is an IQ; any other stanza type makes this cast throw.
        val iq = stanza as IQ
        val isError = IQ.Type.error == iq.type

        val c = callback
        val t = jid

        if (isError) {
            LogMessage.d( FlyExtensions.getTAG(manager),"Block Contact IQ : Jid => $t Result => Error")
            val error = iq.error.descriptiveText
            c.onError(error)
        } else {
            LogMessage.d(FlyExtensions.getTAG(manager),"Block Contact IQ : Jid => $t Result => Success")

            // The stored contact comes from the callback's jid, while the log lines above use the
            // listener's own jid.
            val contactJid = c.jid
            val headers = c.params
            LogTags.logEvent("$contactJid Blocked", headers)
            LogTags.putJidParam(headers, contactJid)

            val contact = FlyDatabaseManager.ROSTER
                .getRoster(contactJid)
            // With no roster row nothing is written, but the block status is still reported below.
            contact?.let {
                it.isBlock = true
                FlyDatabase.daoSession.rosterDao.insertOrReplace(contact)
            }

            c.listener.blockStatus(headers, true)

            // A resync starts only when the contact has a recent chat and no sync is already
            // running.
            if (FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(contactJid) != null && !ChatSync.isSyncing()) {
                  ChatSync.syncChat(contactJid, ChatActionTask(3))
            }

        }

        if (manager.messageListener != null) {

            val isFailed = IQ.Type.error == iq.type
            val fromJid = iq.from.toString()
            LogMessage.v(ChatEventsManager.TAG, "#profile onBlockContact jid => $fromJid")

            if (!isFailed) {
                XmppConnections.manager.reconnect()
                ChatEventsManager.isBlockListUpdated = true
                ChatEventsManager.executeOnMainThread(MainThreadTask(2))
                return
            }

            val intent = Intent("com.zalderio.block.contact.list.callback")
            intent.putExtra("error", true)
            ChatEventsManager.broadcast(intent)
        }
    }

}
