/*
 * Deletes a group's stored members, messages and recent-chat entry, each keyed by the group id
 * plus the group host, then posts a group-deleted event on the UI thread.
 */
package com.talvotra.api

import com.zalderio.flycommons.Constants
import com.zalderio.flycommons.runOnUiThread
import com.talvotra.FlyDatabaseManager

suspend fun deleteGroupDataAction(groupId: String) {
    FlyDatabaseManager.GROUP_USER.deleteGroupUsers(groupId + Constants.getGroupHost())
    FlyDatabaseManager.MESSAGE.deleteMessagesOfUser(groupId + Constants.getGroupHost())
    FlyDatabaseManager.RECENT_CHAT.deleteRecentChat(groupId + Constants.getGroupHost())
    runOnUiThread(ChatEventsManagerGroupDeleted(groupId))
}
