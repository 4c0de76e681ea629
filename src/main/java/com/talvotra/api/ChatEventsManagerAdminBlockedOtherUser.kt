/*
 * Callback that passes an admin's block or unblock of another user to the profile listener; both
 * jids must be non-null by then.
 */
package com.talvotra.api

class ChatEventsManagerAdminBlockedOtherUser(
    private val adminJid: String?,
    private val otherJid: String?,
    private val blocked: Boolean
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.profileEventsListener?.onAdminBlockedOtherUser(adminJid!!, otherJid!!, blocked)
    }
}
