/*
 * Callback that tells the group listener a group was deleted, passing the group id with the group
 * host appended.
 */
package com.talvotra.api

import com.zalderio.flycommons.Constants

class ChatEventsManagerGroupDeleted(
    private val groupId: String
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.groupEventsListener?.onDeleteGroup(groupId + Constants.getGroupHost())
    }
}
