/*
 * Callback that passes the list of jids that blocked the user to the profile listener.
 */
package com.talvotra.api

class ChatEventsManagerUsersWhoBlockedMeFetched(
    private val userJids: List<String>
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.profileEventsListener?.usersWhoBlockedMeListFetched(userJids)
    }
}
