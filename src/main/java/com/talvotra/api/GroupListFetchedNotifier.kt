/*
 * Reports how many groups were fetched to the group listener, if one is set, then signals success
 * to the response listener.
 */
package com.talvotra.api

import com.zalderio.xmpp.StanzaResponseListener
import com.zalderio.xmpp.chat.models.GroupModel

suspend fun groupListFetchedNotifier(groups: List<GroupModel>, responseListener: StanzaResponseListener) {
    ChatEventsManager.groupEventsListener?.onFetchingGroupListCompleted(groups.size)
    responseListener.onSuccess()
}
