/*
 * Callback that hands a fetched profile's jid, with details built from it, to the profile
 * listener.
 */
package com.talvotra.api

import com.zalderio.xmpp.chat.models.Profile
import com.talvotra.service.UserOperations

class ChatEventsManagerUserProfileFetched(
    private val profile: Profile
) : () -> Unit {
    override fun invoke() {
        // With no listener set, the safe call skips the whole call, so createUpdatedProfileDetails
        // does not run.
        ChatEventsManager.profileEventsListener?.userProfileFetched(profile.jid, UserOperations.createUpdatedProfileDetails(profile))
    }
}
