package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.talvotra.api.contacts.ProfileDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the list of users who have blocked the current user and returns the result via a callback.
 *
 * This suspend function retrieves the list of users who have blocked the current user, adds it to
 * the given list and then invokes the provided callback on the main thread.
 *
 * @param blockedList The list where the fetched blocked users will be added.
 * @param flyCallback The callback to be invoked once the operation completes, returning the result and any errors.
 * @param resultData A `HashMap` that holds the resulting data or error messages.
 */
suspend fun fetchBlockedUsers(
    blockedList: ArrayList<ProfileDetails>,
    flyCallback: FlyCallback,
    resultData: HashMap<String, Any>
) {
    // This runs on the caller's dispatcher before switching, so the list is filled before the
    // callback sees it; if the call throws, the callback is never invoked.
    blockedList.addAll(FlyCore.getUsersWhoBlockedMe())
    // The callback is delivered on the main thread regardless of where this function was called
    // from.
    withContext(Dispatchers.Main) {
        flyCallback.flyResponse(true, null, resultData)
    }
}
