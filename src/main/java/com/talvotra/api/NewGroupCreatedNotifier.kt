/*
 * Tells the group listener, if one is set, that the group with this id was created.
 */
package com.talvotra.api

suspend fun newGroupCreatedNotifier(groupId: String) {
    ChatEventsManager.groupEventsListener?.onNewGroupCreated(groupId)
}
