/*
 * Callback that turns an XMPP presence for a jid into an online or offline notice on the profile
 * listener.
 */
package com.talvotra.api

import com.zalderio.flycommons.Prefs

import org.jivesoftware.smack.packet.Presence

class ChatEventsManagerPresenceChanged(
    private val presence: Presence,
    private val jid: String
) : () -> Unit {
    override fun invoke() {
        // The jids are compared by plain string equality, so the stored jid must match the form of
        // the presence jid exactly.
        val iJid = Prefs.getUserJID()

        // Presence changes of the logged-in user are ignored
        if (jid != iJid) {
            // Any presence that is not available, such as an unavailable one, is reported as
            // offline.
            if (presence.isAvailable) {
                ChatEventsManager.profileEventsListener?.userCameOnline(jid)
            } else {
                ChatEventsManager.profileEventsListener?.userWentOffline(jid)
            }
        }
    }
}
