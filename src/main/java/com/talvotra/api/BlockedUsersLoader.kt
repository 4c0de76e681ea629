/*
 * Appends the blocked users to the caller's list, then reports success on the main dispatcher with
 * the caller's map. This code does not write to the map, so the list reaches the callback only if
 * the caller already put it there.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.talvotra.api.contacts.ProfileDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap

internal class BlockedUsersLoader(
    private val list: ArrayList<ProfileDetails>,
    private val callback: FlyCallback,
    private val map: HashMap<String, Any>
) {
    suspend operator fun invoke() {
        // Entries already in the list stay there. The blocked users are appended after them.
        FlyCore.getUsersIBlocked().let(list::addAll)
        withContext(Dispatchers.Main) {
            callback.flyResponse(true, null, map)
        }
    }
}
