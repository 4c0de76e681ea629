/*
 * Callback that passes an unblocked user's jid to the profile listener.
 */
package com.talvotra.api

class ChatEventsManagerUnblockedThisUser(
    private val userJid: String
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.profileEventsListener?.unblockedThisUser(userJid)
    }
}
