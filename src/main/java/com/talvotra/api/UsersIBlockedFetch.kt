/*
 * Stores a blocked-users result in the roster and collects each user's profile. It then reports
 * success and notifies the profile events listener on the main dispatcher.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.contacts.ContactManager
import com.talvotra.api.contacts.ProfileDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File containing users I have blocked
 * @param resultData object
 * @param blockedProfiles object
 * @param flyCallback object
 * @param requiredData object
 */
suspend fun usersIBlockedListFetched(
    resultData: Any?,
    blockedProfiles: java.util.ArrayList<ProfileDetails>,
    flyCallback: FlyCallback,
    requiredData: HashMap<String, Any>
) {
    try {
        val blockedList = resultData!! as List<String>
        FlyDatabaseManager.ROSTER.updateBlockedContactList(blockedList)
        // Profiles are appended to the caller's list in the same order as blockedList, so the list
        // is complete before any callback fires.
        blockedList.forEach { blockedUser ->
            blockedProfiles.add(ContactManager.getProfileDetails(blockedUser)!!)
        }
        // The callback and the listener run on the main dispatcher, after the database update and
        // profile collection finish.
        withContext(Dispatchers.Main) {
            flyCallback.flyResponse(true, null, requiredData)
            ChatEventsManager.profileEventsListener?.usersIBlockedListFetched(jidList = blockedList)
        }
    } catch (e: Exception) {
        // Any exception above, including one from a null or non-list result, ends in a false
        // response with no exception object.
        flyCallback.flyResponse(false, null, requiredData)
    }
}
