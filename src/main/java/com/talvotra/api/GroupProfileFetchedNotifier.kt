/*
 * A callable that tells the group listener, if one is set, which group's profile was fetched.
 */
package com.talvotra.api

class GroupProfileFetchedNotifier(private val groupId: String): () -> Unit
{
    override fun invoke() {
        ChatEventsManager.groupEventsListener?.onGroupProfileFetched(groupId)
    }
}
