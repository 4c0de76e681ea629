/*
 * Callback that reports a profile update either as another user's change or as the current user's
 * own change.
 */
package com.talvotra.api

import com.zalderio.flycommons.models.Contact
import com.talvotra.service.UserOperations

class ChatEventsManagerUserUpdatedProfile(
    private val myJid: String,
    private val userJid: String,
    private val contact: Contact
) : () -> Unit {
    override fun invoke() {
        // When the jids differ, the listener gets two calls in order: first the update notice,
        // then the rebuilt details, both keyed by contact.jid rather than userJid.
        if (myJid != userJid) {
            ChatEventsManager.profileEventsListener?.userUpdatedHisProfile(contact.jid)
            ChatEventsManager.profileEventsListener?.userProfileFetched(contact.jid, UserOperations.createUpdatedProfileDetails(contact))
        } else {
            // For the user's own update, only myProfileUpdated(true) is sent and no details are
            // built.
            ChatEventsManager.profileEventsListener?.myProfileUpdated(true)
        }
    }
}
