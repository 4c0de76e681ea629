/*
 * Adapts a stanza response to the blocked-users flow. Failures go straight to the callback, and
 * successes are processed in a coroutine on FlyCore.scope.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.api.contacts.ProfileDetails
import kotlinx.coroutines.launch

/**
 * Listener class for fetching the list of blocked users.
 */
class UsersIBlockedListener(
    private val blockedProfiles: ArrayList<ProfileDetails>,
    private val flyCallback: FlyCallback,
    private val requiredData: HashMap<String, Any>
) : StanzaResponseListener {
    override fun onFailure(message: String) {
        // The message is wrapped in a FlyException with code 799, and requiredData is passed back
        // unchanged.
        flyCallback.flyResponse(false, FlyException(message, 799), requiredData)
    }

    override fun onSuccess(resultData: Any?) {
        // Processing is launched rather than run inline because usersIBlockedListFetched is a
        // suspend function.
        FlyCore.scope.launch {
            usersIBlockedListFetched(resultData, blockedProfiles, flyCallback, requiredData)
        }
    }
}
