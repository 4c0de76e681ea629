package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.contacts.ContactManager
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File containing users who blocked me
 * @param resultData object
 * @param blockedProfiles object
 * @param flyCallback object
 * @param requiredData object
 */
suspend fun usersWhoBlockedMeFetched(
    resultData: Any?,
    blockedProfiles: java.util.ArrayList<ProfileDetails>,
    flyCallback: FlyCallback,
    requiredData: HashMap<String, Any>
) {
    // A null or non-list result is reported as a failure; users without a stored profile are skipped.
    val blockedList = (resultData as? List<*>)?.filterIsInstance<String>()
    if (blockedList == null) {
        withContext(Dispatchers.Main) {
            flyCallback.flyResponse(false, null, requiredData)
        }
        return
    }
    FlyDatabaseManager.ROSTER.updateBlockingUsersContactList(blockedList)
    blockedList.forEach { blockedUser ->
        val blockedUserJID = CommonUtils.getJidFromUser(blockedUser)
        ContactManager.getProfileDetails(blockedUserJID)?.let { blockedProfiles.add(it) }
    }
    // Only the callback and the events listener are delivered on the main thread.
    withContext(Dispatchers.Main) {
        flyCallback.flyResponse(true, null, requiredData)
        ChatEventsManager.profileEventsListener?.usersWhoBlockedMeListFetched(jidList = blockedList)
    }
}
