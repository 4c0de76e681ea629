package com.talvotra.api

/**
 * Stateless callback that tells the profile listener user profiles were fetched; INSTANCE is a
 * shared reusable object.
 */
class ChatEventsManagerUsersProfilesFetched : () -> Unit {
    override fun invoke() {
        ChatEventsManager.profileEventsListener?.usersProfilesFetched()
    }

    companion object {
        @JvmField
        val INSTANCE = ChatEventsManagerUsersProfilesFetched()
    }
}
