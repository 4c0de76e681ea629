/*
 * Adapts a stanza response to the users-who-blocked-me flow. It reports failures directly and
 * hands successful results to usersWhoBlockedMeFetched in a coroutine.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.api.contacts.ProfileDetails
import kotlinx.coroutines.launch

/**
 * Listener class for fetching the list of users who blocked me.
 */
class UsersWhoBlockedMeListener(
    private val blockedProfiles: ArrayList<ProfileDetails>,
    private val flyCallback: FlyCallback,
    private val requiredData: HashMap<String, Any>
) : StanzaResponseListener {
    override fun onFailure(message: String) {
        // Failure uses code 799, the same code the blocked-users listener uses.
        flyCallback.flyResponse(false, FlyException(message, 799), requiredData)
    }

    override fun onSuccess(resultData: Any?) {
        // onSuccess returns at once, and the callback fires later from the launched coroutine on
        // the main dispatcher.
        FlyCore.scope.launch {
            usersWhoBlockedMeFetched(resultData, blockedProfiles, flyCallback, requiredData)
        }
    }
}
