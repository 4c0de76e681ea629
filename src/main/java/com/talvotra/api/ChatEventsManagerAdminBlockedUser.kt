/*
 * Callback that passes an admin's block state for one user jid to the profile listener.
 */
package com.talvotra.api

class ChatEventsManagerAdminBlockedUser(
    private val userJid: String?,
    private val blocked: Boolean
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.profileEventsListener?.onAdminBlockedUser(userJid!!, blocked)
    }
}
