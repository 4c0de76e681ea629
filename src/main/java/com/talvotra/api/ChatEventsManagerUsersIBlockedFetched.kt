/*
 * Callback that clears the DAO session, then passes the list of blocked jids to the profile
 * listener.
 */
package com.talvotra.api

import com.talvotra.FlyDatabase

class ChatEventsManagerUsersIBlockedFetched(
    private val userJids: List<String>
) : () -> Unit {
    override fun invoke() {
        // This clear runs even when no listener is set.
        FlyDatabase.daoSession.clear()
        ChatEventsManager.profileEventsListener?.usersIBlockedListFetched(userJids)
    }
}
