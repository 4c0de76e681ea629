/*
 * Callback that passes a blocked user's jid to the profile listener.
 */
package com.talvotra.api

class ChatEventsManagerBlockedThisUser(
    private val userJid: String
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.profileEventsListener?.blockedThisUser(userJid)
    }
}
