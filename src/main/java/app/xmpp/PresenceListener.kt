/*
 * Reacts to incoming presence. It forwards each presence with its resource-stripped sender to the
 * main thread when a message listener is set. When a presence carrying a vCard update extension
 * has the same stripped sender and recipient, it re-sends the privacy setting for the connected
 * user.
 */
package app.xmpp

import com.talvotra.api.ChatEventsManager
import com.zalderio.flycommons.LogMessage
import com.talvotra.api.ChatEventsManagerPresenceChanged
import com.zalderio.flycommons.FlyExtensions
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import xmpp.util.XmppUtils

/**
 * This [PresenceListener] is used to listen to presence stanzas
 */
class PresenceListener(private val manager: XmppChatService2, private val connection: XMPPTCPConnection) : StanzaListener {

    override fun processStanza(stanza: Stanza) {
        // Assumes a Presence stanza; the cast throws otherwise.
        val presence = stanza as Presence
        val manager= manager
        LogMessage.d(FlyExtensions.getTAG(manager),"#chat presence received for :" + XmppUtils.stripResource(presence.from.toString())
            + " isAvailable: " + presence.isAvailable)
        if (manager.messageListener != null) {

            val userJid = XmppUtils.stripResource(presence.from.toString())
            ChatEventsManager.executeOnMainThread(ChatEventsManagerPresenceChanged(presence, userJid))

        }
        // Both conditions must hold; a vCard-update presence whose stripped sender and recipient
        // differ is ignored here.
        if (presence.hasExtension("x", "vcard-temp:x:update")) {
            if (XmppUtils.stripResource(presence.from.toString()) == XmppUtils.stripResource(presence.to.toString())) {
                manager.sendPrivacy(XmppUtils.stripResource(
                    connection.user.toString()), false, null)

            }
        }
    }

}
