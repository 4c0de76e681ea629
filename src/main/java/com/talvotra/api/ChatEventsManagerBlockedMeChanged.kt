/*
 * Callback that tells the profile listener whether a user has blocked or unblocked the current
 * user.
 */
package com.talvotra.api

class ChatEventsManagerBlockedMeChanged(
    private val blocked: Boolean,
    private val userJid: String
) : () -> Unit {
    override fun invoke() {
        // A true flag selects userBlockedMe and a false flag selects userUnBlockedMe.
        if (blocked) {
            ChatEventsManager.profileEventsListener?.userBlockedMe(userJid)
        } else {
            ChatEventsManager.profileEventsListener?.userUnBlockedMe(userJid)
        }
    }
}
